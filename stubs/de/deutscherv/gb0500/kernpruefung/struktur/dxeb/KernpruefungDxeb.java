// Stand-in for the check library's DXEB check, not the library itself.
package de.deutscherv.gb0500.kernpruefung.struktur.dxeb;

public class KernpruefungDxeb extends kernpruefung.Kernpruefung {
	public KernpruefungDxeb() {
		super("DXEB");
	}
}
