/*
 * Runs one of many small deferred actions chosen by an integer kind, each casting the single
 * payload to the type that action needs. If the payload's type does not match the kind, the cast
 * fails with a ClassCastException when invoke runs, and any kind not listed falls to the
 * ProviderNode branch. The actions include invalidating nodes, toggling state, building input
 * connections, loading classpath resource roots (which means parsing jar central directories), and
 * a depth-first search for a focus target. Results come back as Any?, and actions that only have
 * effects return Unit.
 */
package app.internal

import android.os.Trace
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalReadScope
import checks.Checks
import clickable.ClickHandlerNode
import clickable.FocusableSearchNode
import connection.PeerConnection
import coroutine.ContextValues
import dispatch.PositionDispatcher
import editing.EditableNode
import focus.FocusFallback
import focus.FocusHelpers
import focus.FocusTarget
import gestures.ScrollTarget
import input.EditorHost
import input.InputSession
import io.Sources
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import modifier.ChainNode
import motion.IdlePhase
import motion.TransitionHolder
import nodes.DelegateContainer
import nodes.LayerDefaults
import nodes.ModifierElementNode
import nodes.NodeUtils
import nodes.TreeNode
import nodes.ViewReference
import pager.PageCounter
import paging.SourceConfig
import paging.SourceFactory
import platform.ReferenceHolder
import platform.ScopedSession
import popup.PopupHostView
import providers.ProviderNode
import providers.ValueBox
import resources.ArchiveEntry
import resources.CentralDirectoryEnd
import resources.ResourceFiles
import resources.ZipFormat
import textinput.InputViewHost
import toggles.RedrawableNode
import toggles.ToggleController
import util.PathUtils
import vectors.GrowableArray
import vfs.ArchiveFileSystem
import widgets.OffsetState
import widgets.ValueSource

/**
 * kind and payload are vals, so every invoke repeats the same action on the same object.
 */
class DispatchLambda(val kind: Int, val payload: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Wrapping a bare block selects kind 13, which runs the block and expects a List back.
     */
    constructor(block: () -> Any?) : this(13, block)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Builds a new PagingState from two zero arguments and the payload function, so each
            // invoke returns a distinct instance.
            0 -> PagingState(0, 0.0f, payload as () -> Int)
            1 -> {
                // A null element is rejected up front with the same message a failed non-null cast
                // would give, before any notification is sent.
                if ((payload as ModifierElementNode).element == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type androidx.compose.ui.modifier.ModifierLocalConsumer"
                    )
                }
                // Notifies the consumer that its modifier locals changed, the node being the read scope.
                ((payload as ModifierElementNode).element as ModifierLocalConsumer)
                    .onModifierLocalsUpdated(payload as ModifierLocalReadScope)
                Unit
            }
            2 -> {
                // Marks layout pending on the measure pass, and on the lookahead pass only when
                // one exists; measurement itself is not requested here.
                val state = (payload as TreeNode).measureState
                state.measurePass.layoutPending = true
                val lookahead = state.lookaheadPass
                if (lookahead != null) lookahead.layoutPending = true
                Unit
            }
            3 -> {
                val block = payload as (Any?) -> Any?
                val scope = LayerDefaults.sharedScope
                block(scope)
                // The outline is recomputed only after the block has run, so it reflects whatever
                // shape, size, direction and density the block left on the shared scope.
                scope.outline = scope.shape.createOutline(scope.size, scope.direction, scope.density)
                Unit
            }
            // Cancelling the scope also cancels every coroutine still running in it.
            4 -> { (payload as ScopedSession).scope.cancel(); Unit }
            5 -> { (payload as ReferenceHolder).current = null; Unit }
            // Returns the payload itself, only checked to be a ViewParent.
            6 -> payload as ViewParent
            7 -> { (payload as TransitionHolder).phase.value = IdlePhase; Unit }
            8 -> (payload as ValueSource).compute()
            9 -> OffsetState(payload as ScrollTarget, 0.0f)
            // The InputMethodManager is looked up afresh through the host view's context on every
            // invoke.
            10 -> (payload as EditorHost).view.context.getSystemService("input_method") as InputMethodManager
            // The false argument opens the connection without full-editor mode.
            11 -> BaseInputConnection((payload as InputSession).view, false)
            12 -> {
                val node = payload as EditableNode
                // Clears the cached result, then invalidates semantics, measurement and draw in
                // that order, and returns true.
                node.cachedResult = null
                NodeUtils.invalidateSemantics(node)
                NodeUtils.invalidateMeasurement(node)
                NodeUtils.invalidateDraw(node)
                true
            }
            // An SSLPeerUnverifiedException from the block yields an empty list; any other
            // exception propagates, and a non-List result fails the cast.
            13 -> try {
                (payload as () -> Any?).invoke() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
            14 -> {
                val dispatcher = payload as PositionDispatcher
                // The pending callback is cleared before dispatching, so while dispatchPositions
                // runs the dispatcher no longer holds it as pending.
                dispatcher.pendingCallback = null
                Trace.beginSection("OnPositionedDispatch")
                // The try/finally pairs endSection with beginSection even when dispatch throws.
                try {
                    dispatcher.dispatchPositions()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            15 -> {
                val checked = (payload as ToggleController).checkedState
                // Flips the stored Boolean; a value that is not a Boolean makes the cast fail.
                checked.value = !(checked.value as Boolean)
                Unit
            }
            16 -> { NodeUtils.invalidateDraw(payload as RedrawableNode); Unit }
            // Throws if the connection has no handshake, and every peer certificate must be an
            // X509Certificate or the cast fails.
            17 -> (payload as PeerConnection).handshake!!.peerCertificates.map { it as X509Certificate }
            18 -> SourceFactory(payload as SourceConfig)
            19 -> ((payload as ViewReference).target as View).context
                .getSystemService("input_method") as InputMethodManager
            20 -> BaseInputConnection((payload as InputViewHost).view, false)
            21 -> {
                // Collects resource roots as pairs of a file system and a path: first each
                // file-protocol classpath root on the system file system, then each jar with a
                // manifest, opened as an archive file system rooted at ResourceFiles.ROOT.
                val resourceFiles = payload as ResourceFiles
                val classLoader = resourceFiles.classLoader
                val system = resourceFiles.system
                // Only file-protocol URLs from the empty-name lookup are kept here; jars are
                // reached through their manifests below.
                val directoryRoots = classLoader.getResources("").toList().mapNotNull { url ->
                    if (url.protocol == "file") {
                        Pair(system, PathUtils.toPath(File(url.toURI())))
                    } else {
                        null
                    }
                }
                val archiveRoots = classLoader.getResources("META-INF/MANIFEST.MF").toList().mapNotNull { url ->
                    val location = url.toString()
                    // Only jar:file: URLs count, and jars reached any other way are skipped.
                    if (!location.startsWith("jar:file:")) return@mapNotNull null
                    // lastIndexOf picks the final '!', so jar:file:/a/b.jar!/META-INF/MANIFEST.MF
                    // yields file:/a/b.jar below; a URL without '!' is skipped.
                    val separator = location.lastIndexOf("!")
                    if (separator == -1) return@mapNotNull null
                    // Drop the "jar:" prefix and the "!..." entry suffix to get the archive's file URI
                    val archivePath = PathUtils.toPath(File(URI.create(location.substring(4, separator))))
                    // The handle is only needed while the index is read, and use closes it once
                    // the ArchiveFileSystem is built or reading fails.
                    val archive = system.openReadOnly(archivePath).use { handle ->
                        var scanOffset = handle.size() - 22
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + handle.size())
                        }
                        // The scan reaches at most 65536 bytes below the first candidate, which
                        // covers the longest comment a 16-bit length allows; for a 100-byte file,
                        // scanOffset starts at 78 and scanLimit is 0.
                        val scanLimit = Math.max(scanOffset - 65536L, 0L)
                        lateinit var directoryEnd: CentralDirectoryEnd
                        // Declared outside the loop so the zip64 branch can reuse the comment
                        // length from the classic record.
                        var commentLength = 0
                        // Scan backwards for the end of central directory record
                        while (true) {
                            // Each candidate offset opens its own buffered source, closed in the
                            // finally block whether or not the signature matched.
                            val reader = Sources.buffer(handle.source(scanOffset))
                            try {
                                if (reader.readIntLe() == 101010256) {
                                    // The 16-bit fields are masked with 0xffff to read them as
                                    // unsigned; the archive counts as spanned unless both disk
                                    // numbers are 0 and the on-disk entry count equals the total.
                                    val diskNumber = reader.readShortLe().toInt() and 0xffff
                                    val directoryDisk = reader.readShortLe().toInt() and 0xffff
                                    val entriesOnDisk = (reader.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntries = (reader.readShortLe().toInt() and 0xffff).toLong()
                                    if (entriesOnDisk != totalEntries || diskNumber != 0 || directoryDisk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the 4-byte central directory size; the 32-bit
                                    // directory offset is then masked to an unsigned Long.
                                    reader.skip(4L)
                                    val directoryOffset = reader.readIntLe().toLong() and 0xffffffffL
                                    commentLength = reader.readShortLe().toInt() and 0xffff
                                    directoryEnd = CentralDirectoryEnd(entriesOnDisk, directoryOffset, commentLength)
                                    // Consumes the comment bytes without keeping them.
                                    reader.readString(commentLength.toLong())
                                    break
                                }
                            } finally {
                                reader.close()
                            }
                            // A miss moves the scan one byte back, and dropping below scanLimit
                            // ends the search with an IOException.
                            scanOffset--
                            if (scanOffset < scanLimit) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }
                        // A zip64 locator, if present, sits right before the end record
                        val locatorOffset = scanOffset - 20
                        // The locator is 20 bytes, so it is only checked when scanOffset - 20 is
                        // positive; its signature decides whether the zip64 values replace the
                        // classic ones.
                        if (locatorOffset > 0L) {
                            Sources.buffer(handle.source(locatorOffset)).use { locator ->
                                if (locator.readIntLe() == 117853008) {
                                    // The locator gives the disk holding the zip64 end record,
                                    // that record's 64-bit offset, and the total disk count, which
                                    // must be exactly 1.
                                    val locatorDisk = locator.readIntLe()
                                    val zip64EndOffset = locator.readLongLe()
                                    if (locator.readIntLe() != 1 || locatorDisk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    Sources.buffer(handle.source(zip64EndOffset)).use { zip64End ->
                                        val signature = zip64End.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + ZipFormat.hexString(101075792) +
                                                    " but was " + ZipFormat.hexString(signature)
                                            )
                                        }
                                        // Skips the record size and the two version fields to
                                        // reach the disk numbers.
                                        zip64End.skip(12L)
                                        val diskNumber = zip64End.readIntLe()
                                        val directoryDisk = zip64End.readIntLe()
                                        // Entry counts are 64-bit here, and the spanned check
                                        // works as it does for the classic record.
                                        val entriesOnDisk = zip64End.readLongLe()
                                        if (entriesOnDisk != zip64End.readLongLe() || diskNumber != 0 || directoryDisk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the directory size; the 64-bit directory offset
                                        // then replaces the classic one, and the comment length
                                        // carries over.
                                        zip64End.skip(8L)
                                        val directoryOffset = zip64End.readLongLe()
                                        directoryEnd = CentralDirectoryEnd(entriesOnDisk, directoryOffset, commentLength)
                                    }
                                }
                            }
                        }
                        // Reads exactly entryCount entries in sequence from the directory start.
                        val directoryOffset = directoryEnd.directoryOffset
                        val entries = ArrayList<ArchiveEntry>()
                        Sources.buffer(handle.source(directoryOffset)).use { directory ->
                            val entryCount = directoryEnd.entryCount
                            var index = 0L
                            while (index < entryCount) {
                                val entry = ZipFormat.readEntry(directory)
                                // Any entry whose local header offset is not below the directory
                                // offset aborts the whole archive.
                                if (entry.offset >= directoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Entries that shouldKeep rejects are read past but left out of
                                // the index.
                                if (PathUtils.shouldKeep(entry.path)) {
                                    entries.add(entry)
                                }
                                index++
                            }
                        }
                        ArchiveFileSystem(archivePath, system, ZipFormat.buildIndex(entries))
                    }
                    Pair(archive, ResourceFiles.ROOT)
                }
                // Directory roots come before archive roots in the returned list.
                directoryRoots + archiveRoots
            }
            22 -> {
                val view = payload as PopupHostView
                val coordinates = PopupHostView.parentCoordinates(view)
                (if (coordinates != null && coordinates.isAttached) coordinates else null) != null &&
                    view.popupContentSize != null
            }
            // Only the side effects of fetchProperties matter here; the returned properties are
            // discarded.
            23 -> { (payload as FocusTarget).fetchProperties(); Unit }
            24 -> {
                val counter = payload as PageCounter
                val index = counter.targetIndex
                val current = counter.currentIndex
                // Advances currentIndex by one only when it equals targetIndex: with target 3,
                // current 3 becomes 4, while current 2 is left as is.
                if (index == current.intValue) current.intValue = current.intValue + 1
                Unit
            }
            25 -> ContextValues.fromContext((payload as CoroutineScope).coroutineContext)
            // Runs the click handler and reports true.
            26 -> { (payload as ClickHandlerNode).onClick.invoke(); true }
            27 -> {
                // Look for the first focus target among this node's own delegates, then among its descendants
                val searchNode: ChainNode = payload as FocusableSearchNode
                val fallback = FocusFallback.NONE
                // The first phase walks the delegates of searchNode.node through current, and
                // pending holds extra delegates when a container has more than one carrying the
                // 0x400 bit.
                var current: ChainNode? = searchNode.node
                var pending: GrowableArray<ChainNode>? = null
                var result = false
                while (true) {
                    // Reached once the delegate walk finds no FocusTarget; the search then goes
                    // through descendants depth-first.
                    if (current == null) {
                        // An unattached node is reported, but the search still proceeds.
                        if (!searchNode.node.isAttached) {
                            Checks.reportIllegalState("visitChildren called on an unattached node")
                        }
                        val branches = GrowableArray(arrayOfNulls<ChainNode>(16))
                        val start = searchNode.node
                        val firstChild = start.child
                        // Seeded with the direct child when there is one, otherwise with whatever
                        // addChildrenTo collects from the start node.
                        if (firstChild == null) {
                            NodeUtils.addChildrenTo(branches, start)
                        } else {
                            branches.add(firstChild)
                        }
                        branchLoop@ while (true) {
                            val size = branches.size
                            if (size == 0) break
                            // Branches are taken from the end, so the last one added is searched
                            // first.
                            var node: ChainNode? = branches.removeAt(size - 1) as ChainNode
                            // A node whose aggregate kinds lack 0x400 only contributes its
                            // children.
                            if ((node!!.aggregateKinds and 0x400) == 0) {
                                NodeUtils.addChildrenTo(branches, node)
                                continue
                            }
                            // Walks down the child chain to the first node whose own kinds carry
                            // 0x400; if the chain ends first, the next branch is taken.
                            chainLoop@ while (true) {
                                if (node == null) continue@branchLoop
                                if ((node.kinds and 0x400) != 0) {
                                    var stack: GrowableArray<ChainNode>? = null
                                    while (node != null) {
                                        if (node is FocusTarget) {
                                            // The first FocusTarget found gets focus directly when
                                            // its properties allow it, otherwise through
                                            // performRequest; either way the search stops with
                                            // that outcome.
                                            result = if (node.fetchProperties().canFocus) {
                                                node.requestFocus(7)
                                            } else {
                                                FocusHelpers.performRequest(node, 7, fallback)
                                            }
                                            break@chainLoop
                                        }
                                        if ((node.kinds and 0x400) != 0 && node is DelegateContainer) {
                                            var delegate = node.firstDelegate
                                            var count = 0
                                            // The first matching delegate is followed directly,
                                            // and once a second appears both go on the stack, as
                                            // do any later ones. With delegates A (bit), B (no
                                            // bit) and C (bit), the stack becomes [A, C] and C is
                                            // popped first.
                                            while (delegate != null) {
                                                if ((delegate.kinds and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        node = delegate
                                                    } else {
                                                        if (stack == null) {
                                                            stack = GrowableArray(arrayOfNulls<ChainNode>(16))
                                                        }
                                                        if (node != null) {
                                                            stack.add(node)
                                                            node = null
                                                        }
                                                        stack.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            // Exactly one match means that delegate is examined
                                            // next without the stack; zero or several fall through
                                            // to the pop below.
                                            if (count == 1) continue
                                        }
                                        node = NodeUtils.pop(stack) as ChainNode?
                                    }
                                    // If no FocusTarget turned up under this node, the next branch
                                    // is taken and this node's children are never queued.
                                    continue@branchLoop
                                }
                                node = node.child
                            }
                            // Reached only after a focus request, so the branch loop stops.
                            break
                        }
                    } else {
                        val node = current
                        if (node !is FocusTarget) {
                            // Uses the same delegate expansion as the descendant search, with
                            // current and pending.
                            if ((node.kinds and 0x400) != 0 && node is DelegateContainer) {
                                var delegate = node.firstDelegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kinds and 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = GrowableArray(arrayOfNulls<ChainNode>(16))
                                            }
                                            if (current != null) {
                                                pending.add(current)
                                                current = null
                                            }
                                            pending.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) continue
                            }
                            // When there is not exactly one match, the search resumes from
                            // pending, and a FocusTarget popped here ends it on the next pass.
                            current = NodeUtils.pop(pending) as ChainNode?
                            continue
                        }
                        result = if (node.fetchProperties().canFocus) {
                            node.requestFocus(7)
                        } else {
                            FocusHelpers.performRequest(node, 7, fallback)
                        }
                    }
                    // Returns false when neither phase found a FocusTarget, and otherwise the
                    // outcome of the focus request.
                    return result
                }
            }
            28 -> (payload as ValueBox).value
            else -> (payload as ProviderNode).provide()
        }
    }
}
