package pch.apps.pchslots.persistence.dao.sweep.model

/**
 * One entry of the game/start reply. The app only counts the entries; it reads none of their keys.
 */
class SweepResponse
