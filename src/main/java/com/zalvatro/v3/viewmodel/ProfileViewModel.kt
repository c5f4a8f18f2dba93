package com.zalvatro.v3.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.zalvatro.v3.data.model.Profile
import com.zalvatro.v3.data.repository.ProfileRepository

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * VIEWMODEL DE PERFILES
 * 
 * Maneja la lógica de negocio para el Gestor de Perfiles.
 */
class ProfileViewModel(private val repository: ProfileRepository) : ViewModel() {

    private val _profiles = MutableStateFlow<List<Profile>>(emptyList())
    val profiles: StateFlow<List<Profile>> = _profiles.asStateFlow()

    private val _selectedProfile = MutableStateFlow<Profile?>(null)
    val selectedProfile: StateFlow<Profile?> = _selectedProfile.asStateFlow()

    private val _isEditMode = MutableStateFlow(false)
    val isEditMode: StateFlow<Boolean> = _isEditMode.asStateFlow()

    init {
        // Observar cambios en los perfiles del repositorio y actualizar el estado de la UI
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime. profiles mirrors every list the repository emits.
            repository.profiles.collect { profileList ->
                _profiles.value = profileList
            }
        }
    }

    /**
     * Agrega un nuevo perfil
     */
    fun addProfile(name: String, avatarUrl: String, isKids: Boolean = false) {
        // Only name, avatar and the kids flag are given here. Any other Profile fields take their
        // defaults.
        val newProfile = Profile(
            name = name,
            avatarUrl = avatarUrl,
            isKids = isKids
        )
        repository.addProfile(newProfile)
    }

    /**
     * Borra un perfil
     */
    fun deleteProfile(profileId: String) {
        repository.deleteProfile(profileId)
    }

    /**
     * Selecciona un perfil activo
     */
    fun selectProfile(profile: Profile) {
        // selectedProfile keeps the object passed here. updateProfile and deleteProfile do not
        // change it.
        repository.selectProfile(profile.id)
        _selectedProfile.value = profile
    }

    /**
     * Alterna el modo de edición
     */
    fun toggleEditMode() {
        _isEditMode.value = !_isEditMode.value
    }

    /**
     * Actualiza un perfil existente
     */
    fun updateProfile(profile: Profile) {
        repository.updateProfile(profile)
    }

    companion object {
        fun provideFactory(repository: ProfileRepository): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored and a ProfileViewModel is always built, so the cast is
                    // unchecked.
                    return ProfileViewModel(repository) as T
                }
            }
    }
}
