package juego;

import java.util.List;
import java.util.Random;

import stratego.Movimiento;
import stratego.Pieza;
import stratego.Puntero;
import stratego.Tablero;

/**
 * The computer player: places its 40 pieces at random on its own rows, says it is ready, and in
 * its turn returns one of its legal moves at random.
 */
public class Computadora {

	private final CompControles controles;
	private final Tablero tablero;
	private final int color;
	private final Random azar = new Random();

	public Computadora(CompControles controles, Tablero tablero, int color) {
		this.controles = controles;
		this.tablero = tablero;
		this.color = color;
	}

	public void colocar() {
		for (Pieza p : Tablero.ejercito(color)) {
			Puntero q;
			// The own rows hold 40 open squares, one per piece, so on a fresh board each loop
			// ends.
			do
				q = new Puntero(azar.nextInt(10), azar.nextInt(10));
			while (!tablero.puedeColocar(color, q));
			controles.aiReturnPlace(p, q);
		}
		controles.play();
	}

	public void mover() {
		List<Movimiento> lista = tablero.movimientos(color);
		// nextInt(0) throws, so this needs a legal move; Partida checks ganador first.
		controles.aiReturnMove(lista.get(azar.nextInt(lista.size())));
	}
}
