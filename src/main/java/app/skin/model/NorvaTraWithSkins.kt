package app.skin.model

/**
 * A skin pack together with the skins linked to it through norvaTraSkins.
 */
data class NorvaTraWithSkins(
    val norvaTra: NorvaTra,
    val skins: List<SkinItem>
)
