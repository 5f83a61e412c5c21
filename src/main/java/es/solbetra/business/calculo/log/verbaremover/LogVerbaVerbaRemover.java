/*
 * Snapshot of a verba's number, name and formula description, taken at construction; equality and
 * hash use only the number.
 */
package es.solbetra.business.calculo.log.verbaremover;

import es.solbetra.model.SrhVerbaModel;

import java.util.Objects;

/**
 * Verba retirada de uma matrícula pela remoção de verbas por função específica.
 */
public class LogVerbaVerbaRemover {

	private Integer nrVerba;
	private String nmVerba;
	private String dsVerbaFormula;

	public LogVerbaVerbaRemover(SrhVerbaModel verba) {
		this.nrVerba = verba.getNrVerba();
		this.nmVerba = verba.getNmVerba();
		this.dsVerbaFormula = verba.getDsVerbaFormula();
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public String getNmVerba() {
		return nmVerba;
	}

	public String getDsVerbaFormula() {
		return dsVerbaFormula;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LogVerbaVerbaRemover)) {
			return false;
		}
		// Two entries with the same verba number are equal even when name or formula differ, so a
		// Set holds one per number.
		return Objects.equals(nrVerba, ((LogVerbaVerbaRemover) obj).nrVerba);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(nrVerba);
	}
}
