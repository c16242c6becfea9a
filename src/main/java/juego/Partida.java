package juego;

import stratego.Movimiento;
import stratego.Pieza;
import stratego.Puntero;
import stratego.Tablero;

/**
 * A game against the computer on this machine: the user's controls and the computer's callbacks,
 * both played by the rules of Tablero. Red moves first.
 */
public class Partida extends PartidaBase implements CompControles {

	private final Vista vista;
	private Computadora computadora;
	private int color;
	/**
	 * Starts at 0, so red moves first whichever colour the user took.
	 */
	private int turno;
	private boolean colocando;
	private boolean compLista;
	private boolean empezada;
	private boolean terminada;

	public Partida(Vista vista) {
		this.vista = vista;
	}

	public void newGame(int color) {
		this.color = color;
		bandeja.addAll(Tablero.ejercito(color));
		computadora = new Computadora(this, tablero, 1 - color);
		// While set, the computer's play() only marks it ready; the game starts from the user's
		// own play().
		colocando = true;
		computadora.colocar();
		colocando = false;
	}

	/** From the computer while it sets up, it says it is ready; from the user, it starts the game. */
	public void play() {
		if (colocando)
			compLista = true;
		else if (compLista && bandeja.isEmpty() && !empezada) {
			empezada = true;
			// If the user is blue, this makes the computer's first move at once.
			siguiente();
		}
	}

	public void userRequestMove(Movimiento m) {
		if (turno == color)
			mover(m);
	}

	public void aiReturnMove(Movimiento m) {
		if (turno != color)
			mover(m);
	}

	private void mover(Movimiento m) {
		if (!empezada || terminada || !tablero.legal(m.getFrom(), m.getTo(), turno))
			return;
		tablero.jugar(m);
		turno = 1 - turno;
		// The computer answers inside this call: its aiReturnMove comes back through mover before
		// this returns.
		siguiente();
	}

	/** Ends the game if the colour to move has lost, else lets the computer move in its turn. */
	private void siguiente() {
		int ganador = tablero.ganador(turno);
		if (ganador >= 0) {
			terminada = true;
			vista.gameOver(ganador);
		} else if (turno != color)
			computadora.mover();
	}

	public void aiReturnPlace(Pieza p, Puntero place) {
		tablero.set(place, p);
	}

	public boolean setupPlacePiece(Pieza p, Puntero point) {
		if (empezada || !bandeja.contains(p) || !tablero.puedeColocar(color, point))
			return false;
		bandeja.remove(p);
		tablero.set(point, p);
		return true;
	}

	public boolean setupRemovePiece(Puntero point) {
		Pieza p = tablero.get(point);
		if (empezada || p == null || p.getColor() != color)
			return false;
		tablero.set(point, null);
		bandeja.add(p);
		return true;
	}
}
