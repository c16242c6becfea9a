package juego;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import stratego.Movimiento;
import stratego.Pieza;
import stratego.Puntero;
import stratego.Tablero;

/**
 * Main window: the board above the tray, drawn from the current controls, with the mouse to place,
 * send back and move pieces, a "Jugar" button and a menu for help, new games and leaving. The
 * user's own rows are drawn at the bottom. Components are created lazily by their getters. Cliente
 * calls it from its reader thread, so what it reports is applied on Swing's thread.
 */
public class Vista {

	/**
	 * Side of a square in pixels; clicks are divided by it to find the column and row.
	 */
	private static final int LADO = 50;

	private JFrame jFrame = null;

	private JPanel jContentPane = null;

	private JPanel jTablero = null;

	private JLabel jEstado = null;

	private Cliente cliente = null;

	private ControlesUsuario controles = null;

	/**
	 * The user's colour; with 1, blue, the board is drawn upside down so the user's rows sit at
	 * the bottom.
	 */
	int color = 0;

	/** A network game is connected and not over. */
	private boolean enRed = false;

	/** The gameOver calls still to come from network games that the user left. */
	private int ignorar = 0;

	private Pieza elegida = null;

	private Puntero desde = null;

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> new Vista().getJFrame().setVisible(true));
	}

	JFrame getJFrame() {
		if (jFrame == null) {
			jFrame = new JFrame("Stratego");
			jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			// windowClosing runs before EXIT_ON_CLOSE ends the program, so a network game is left
			// first.
			jFrame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					salir();
				}
			});
			jFrame.setJMenuBar(getJJMenuBar());
			jFrame.setContentPane(getJContentPane());
			jFrame.pack();
		}
		return jFrame;
	}

	private JMenuBar getJJMenuBar() {
		JMenu juego = new JMenu("Juego");
		juego.add(item("Nueva partida contra el ordenador", e -> nuevaPartida()));
		juego.add(item("Nueva partida en red", e -> nuevaPartidaRed()));
		juego.add(item("Salir", e -> {
			salir();
			System.exit(0);
		}));
		JMenu ayuda = new JMenu("Ayuda");
		ayuda.add(item("Reglas", e -> new Ayuda()));
		JMenuBar barra = new JMenuBar();
		barra.add(juego);
		barra.add(ayuda);
		return barra;
	}

	private static JMenuItem item(String texto, ActionListener accion) {
		JMenuItem item = new JMenuItem(texto);
		item.addActionListener(accion);
		return item;
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel(new BorderLayout());
			jContentPane.add(getJTablero(), BorderLayout.CENTER);
			JPanel sur = new JPanel(new BorderLayout());
			JButton jugar = new JButton("Jugar");
			jugar.addActionListener(e -> {
				// Jugar does nothing while pieces are still in the tray.
				if (controles != null && controles.getTraySize() == 0) {
					controles.play();
					getJEstado().setText(" Partida en juego");
				}
				repintar();
			});
			sur.add(jugar, BorderLayout.WEST);
			sur.add(getJEstado(), BorderLayout.CENTER);
			jContentPane.add(sur, BorderLayout.SOUTH);
		}
		return jContentPane;
	}

	JLabel getJEstado() {
		if (jEstado == null)
			jEstado = new JLabel(" Elija una partida en el menú Juego");
		return jEstado;
	}

	/** The board, rows 0 to 9 from the top, then four rows of ten tray slots. */
	private JPanel getJTablero() {
		if (jTablero == null) {
			jTablero = new JPanel() {
				protected void paintComponent(Graphics g) {
					super.paintComponent(g);
					// 140 cells: 10 board rows and 4 tray rows of 10.
					for (int i = 0; i < 140; i++)
						pintar(g, i % 10, i / 10);
				}
			};
			jTablero.setPreferredSize(new Dimension(10 * LADO, 14 * LADO));
			jTablero.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					pulsar(e.getX() / LADO, e.getY() / LADO);
				}
			});
		}
		return jTablero;
	}

	/** Board row y is drawn in row fila(y), and the other way round. */
	private int fila(int r) {
		// Its own inverse: for blue, board row 0 is drawn as row 9 and drawn row 9 maps back to 0.
		return color == 1 ? 9 - r : r;
	}

	private void pintar(Graphics g, int c, int r) {
		Pieza p = null;
		boolean marcada;
		if (r < 10) {
			g.setColor(Tablero.abierta(c, fila(r)) ? new Color(150, 200, 120) : Color.CYAN);
			if (controles != null)
				p = controles.getBoardPiece(c, fila(r));
			marcada = desde != null && desde.getX() == c && desde.getY() == fila(r);
		} else {
			g.setColor(Color.LIGHT_GRAY);
			// Slot numbers run left to right from the first tray row: column 3 of drawn row 11 is
			// slot 13.
			int slot = (r - 10) * 10 + c;
			if (controles != null && slot < controles.getTraySize())
				p = controles.getTrayPiece(slot);
			marcada = p != null && p == elegida;
		}
		int x = c * LADO;
		int y = r * LADO;
		g.fillRect(x, y, LADO, LADO);
		g.setColor(marcada ? Color.YELLOW : Color.DARK_GRAY);
		g.drawRect(x, y, LADO - 1, LADO - 1);
		if (marcada)
			g.drawRect(x + 1, y + 1, LADO - 3, LADO - 3);
		if (p != null) {
			g.setColor(p.getColor() == 0 ? Color.RED : Color.BLUE);
			g.fillRect(x + 6, y + 6, LADO - 12, LADO - 12);
			g.setColor(Color.WHITE);
			// Only the user's own ranks are shown; the other side's pieces stay blank.
			if (p.getColor() == color)
				g.drawString(p.getRank().simbolo, x + 21, y + 30);
		}
	}

	/** A click on board column c, row r, or on a tray slot below the board. */
	private void pulsar(int c, int r) {
		if (controles == null)
			return;
		if (r >= 10) {
			int slot = (r - 10) * 10 + c;
			elegida = slot < controles.getTraySize() ? controles.getTrayPiece(slot) : null;
		} else {
			Puntero q = new Puntero(c, fila(r));
			Pieza p = controles.getBoardPiece(c, q.getY());
			Puntero antes = desde;
			desde = null;
			// Order matters: a chosen tray piece is placed; else a marked square moves to q; else
			// an own piece goes back to the tray, or, once that is refused, becomes the marked
			// square.
			if (elegida != null)
				controles.setupPlacePiece(elegida, q);
			else if (antes != null)
				controles.userRequestMove(new Movimiento(controles.getBoardPiece(antes.getX(), antes.getY()), antes, q));
			else if (p != null && p.getColor() == color && !controles.setupRemovePiece(q))
				desde = q;
			elegida = null;
		}
		repintar();
	}

	private void nuevaPartida() {
		int c = JOptionPane.showOptionDialog(jFrame, "¿Con qué color juega? Las rojas empiezan.",
				"Nueva partida", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				new String[] { "Rojo", "Azul" }, "Rojo");
		// Closing the dialog gives -1, and no game starts.
		if (c >= 0)
			empezar(new Partida(this), c);
	}

	private void nuevaPartidaRed() {
		PartidaRed red = new PartidaRed(getCliente());
		// 0 is only a start; the server's SETUP gives the real colour.
		empezar(red, 0);
		enRed = red.conectada;
		if (!enRed)
			getJEstado().setText(" Sin conexión");
	}

	Cliente getCliente() {
		if (cliente == null)
			cliente = new Cliente(this);
		return cliente;
	}

	void empezar(ControlesUsuario nuevos, int color) {
		salir();
		elegida = null;
		desde = null;
		setColor(color);
		controles = nuevos;
		getJEstado().setText(" Coloque sus piezas y pulse Jugar");
		controles.newGame(color);
		repintar();
	}

	/** Leaves a running network game. */
	private void salir() {
		if (enRed) {
			// The left game's own gameOver still comes through Cliente; counting it keeps it off
			// the new game's status.
			ignorar++;
			getCliente().disconnect();
		}
		enRed = false;
	}

	public void setColor(int color) {
		this.color = color;
		repintar();
	}

	public void update(Puntero p, Pieza pieza) {
		SwingUtilities.invokeLater(() -> {
			// Reports that arrive after the user switched to a game against the computer only
			// repaint.
			if (controles instanceof PartidaRed red)
				red.update(p, pieza);
			repintar();
		});
	}

	/** Says who won, -1 for an abandoned game; no more moves are taken. */
	public void gameOver(int winner) {
		SwingUtilities.invokeLater(() -> {
			if (ignorar > 0) {
				ignorar--;
				return;
			}
			enRed = false;
			getJEstado().setText(winner < 0 ? " Partida abandonada"
					: " Fin de la partida: ganan las " + (winner == 0 ? "rojas" : "azules"));
		});
	}

	private void repintar() {
		getJTablero().repaint();
	}
}
