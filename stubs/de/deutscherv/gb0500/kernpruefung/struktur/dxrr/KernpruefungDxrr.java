// Stand-in for the check library's DXRR check, not the library itself.
package de.deutscherv.gb0500.kernpruefung.struktur.dxrr;

public class KernpruefungDxrr extends kernpruefung.Kernpruefung {
	public KernpruefungDxrr() {
		super("DXRR");
	}
}
