package pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26

/**
 * The "DailyPrizeConfiguration" section of the v26 configuration. The app reads none of its keys.
 */
class DailyPrizeConfiguration
