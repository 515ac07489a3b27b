/*
 * Checks a file of messages line by line and writes one result line per message to an output file,
 * while an undecorated dialog shows the progress. The command line gives, in order, the expected
 * message count, the input path and the output path. Each line containing "DXRR" is checked by
 * KernpruefungDxrr, and every other line by KernpruefungDxeb. The check's return code is written,
 * followed by its error texts when that code is not zero. The process exits with 1 if reading or
 * any write failed, and with 0 otherwise.
 */
import de.deutscherv.gb0500.kernpruefung.struktur.dxeb.KernpruefungDxeb;
import de.deutscherv.gb0500.kernpruefung.struktur.dxrr.KernpruefungDxrr;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import kernpruefung.Rueckgabe;

public class Kernpruefung {
	public static void main(String[] args) {
		// A missing argument throws ArrayIndexOutOfBoundsException before any dialog appears.
		String AnzahlMeldungen = args[0];
		String InputFile = args[1];
		String OutputFile = args[2];
		String Meldung = "";
		kernpruefung.Kernpruefung pruefung=null;
		BufferedReader in = null;
		int exitCode = 0;
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		JDialog meinDialog = new JDialog();
		meinDialog.setSize(500, 90);
		// Centers the dialog on the screen: on a 1920x1080 screen it is placed at (710, 495).
		meinDialog.setLocation(dim.width / 2 - meinDialog.getSize().width / 2, dim.height / 2 - meinDialog.getSize().height / 2);
		meinDialog.setTitle("Prüfung der Meldungen");
		meinDialog.setResizable(false);
		meinDialog.setUndecorated(true);
		meinDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		JPanel meinPanel = new JPanel();
		meinPanel.setSize(480, 60);
		try {
			// A count that is not a number throws NumberFormatException, which the IOException
			// handler below does not catch.
			int anzahl = Integer.parseInt(AnzahlMeldungen);
			// The bar's maximum is the given count; if the file has more lines than that, setValue
			// clamps the bar at the maximum.
			JProgressBar progress = new JProgressBar(0, anzahl);
			progress.setValue(0);
			progress.setStringPainted(true);
			JLabel label = new JLabel();
			label.setText("Prüfen der Meldungen...");
			meinPanel.add(label);
			meinPanel.add(progress);
			progress.setPreferredSize(new Dimension(450, 30));
			meinDialog.add(meinPanel);
			meinDialog.setVisible(true);
			int j = 0;
			in = new BufferedReader(new FileReader(InputFile));
			String zeile = null;
			Rueckgabe rueck;
			boolean bFirstMeldung = true;
			while ((zeile = in.readLine()) != null) {
				j++;
				progress.setValue(j);
				Meldung = zeile;
				if (Meldung.contains("DXRR")) {
					pruefung = new KernpruefungDxrr();
				} else {
					pruefung = new KernpruefungDxeb();
				}
				if (pruefung != null) {
					rueck = pruefung.pruefe(Meldung, "");
					// One line per message: return code, followed by "$$"-separated error texts
					// The first message replaces an earlier run's file; the later ones are appended.
					try (FileWriter writer = new FileWriter(OutputFile, !bFirstMeldung)) {
						// The separator goes before every message except the first, so the file
						// has no trailing line break.
						if (bFirstMeldung == false) {
							writer.write(System.getProperty("line.separator"));
						} else {
							bFirstMeldung = false;
						}
						writer.write(Integer.toString(rueck.getReturnCode()));
						if (rueck.getReturnCode() != 0) {
							System.out.println("OK");
							String[] fehler = rueck.getRueckgabeMeldungen();
							for (int i = 0; i < fehler.length; i++) {
								writer.write("$$");
								writer.write(fehler[i]);
							}
						}
						writer.flush();
						writer.close();
					} catch (IOException e) {
						// A failed write is reported with the 1-based message number, and the loop
						// goes on with the next line.
						System.err.println("Ergebnis der Meldung " + j + " nicht geschrieben: " + e.getMessage());
						exitCode = 1;
					}

				}
			}
			in.close();
		} catch (IOException e) {
			System.err.println("Meldungen nicht gelesen: " + e.getMessage());
			exitCode = 1;
		}
		meinDialog.setVisible(true);
		meinDialog.dispose();
		System.exit(exitCode);
	}
}
