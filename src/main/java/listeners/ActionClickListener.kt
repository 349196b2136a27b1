package listeners

/**
 * Names the panel whose slide button SlideButtonView shows when its slide animation starts: kind 0
 * is a TournamentStatusView, any other kind a tournament-end SwipePanelView.
 */
class ActionClickListener(val container: Any, val kind: Int)
