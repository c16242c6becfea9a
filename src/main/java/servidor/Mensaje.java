package servidor;

/**
 * The message types of the game's wire; each message starts with the type's ordinal.
 */
public enum Mensaje {
	/**
	 * Reordering changes the numbers sent, so both ends must share this order.
	 */
	SETUP, GRID, TRAY, MOVE, PLAY, BYE, GAMEOVER, UPDATE
}
