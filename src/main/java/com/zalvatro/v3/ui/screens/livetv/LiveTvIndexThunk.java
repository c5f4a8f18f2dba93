package com.zalvatro.v3.ui.screens.livetv;

import v2.a_2;

public final class LiveTvIndexThunk implements a_2 {
    public final int $r8$classId;
    public final int f$0;
    public final v2.c_2 f$1;

    /**
     * i2 is the id, and i is the index passed to the target.
     */
    public LiveTvIndexThunk(v2.c_2 function1, int i, int i2) {
        this.$r8$classId = i2;
        this.f$1 = function1;
        this.f$0 = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 2 are explicit. Every other id calls selectItemIndex.
        switch (this.$r8$classId) {
            case 0:
                return LiveTVScreenKt$BlueCategoryTabs$1.onTabSelected(this.f$1, this.f$0);
            case 1:
                return LiveTVScreenKt.selectTabIndex(this.f$1, this.f$0);
            case 2:
                return LiveTVScreenKt.selectChannelIndex(this.f$1, this.f$0);
            default:
                return LiveTVScreenKt.selectItemIndex(this.f$1, this.f$0);
        }
    }
}
