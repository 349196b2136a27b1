package pch.apps.pchslots.utils.logging.exceptions

/**
 * One entry of a logged exception's trail. Nothing reads its contents yet.
 */
class CrashLogItem
