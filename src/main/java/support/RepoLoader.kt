package support

import shared.Base

// emoji2's MetadataRepoLoader, taking the loader callback under the name the shrinker gave it.
interface RepoLoader {
    fun load(callback: Base?)
}
