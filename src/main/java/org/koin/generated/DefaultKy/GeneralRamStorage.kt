package org.koin.generated.DefaultKy

/**
 * SID's entry points name the SDK's general RAM storage ("GRamStorage") GeneralRamStorage; it is
 * [StandStorage], which every other part of the SDK casts its RamStorage to.
 */
typealias GeneralRamStorage = StandStorage
