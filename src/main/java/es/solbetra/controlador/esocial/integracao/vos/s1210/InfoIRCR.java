/*
 * Groups S-1210 IR deductions under one receipt code, tpCR: dependant deductions, alimony
 * deductions and complementary pension contributions. Each is a list that stays null until set.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1210;

import es.solbetra.model.esocial.types.geral.EsocialCodigoReceitaIRType;
import java.util.List;

public class InfoIRCR {
	private EsocialCodigoReceitaIRType tpCR;
	/**
	 * DedDepen and PenAlim share the same shape: each entry pairs an income type with a dependant
	 * CPF and an amount.
	 */
	private List<DedDepen> dedDepen;
	private List<PenAlim> penAlim;
	private List<PrevidCompl> previdCompl;

	public EsocialCodigoReceitaIRType getTpCR() {
		return tpCR;
	}

	public void setTpCR(EsocialCodigoReceitaIRType tpCR) {
		this.tpCR = tpCR;
	}

	public List<DedDepen> getDedDepen() {
		return dedDepen;
	}

	public void setDedDepen(List<DedDepen> dedDepen) {
		this.dedDepen = dedDepen;
	}

	public List<PenAlim> getPenAlim() {
		return penAlim;
	}

	public void setPenAlim(List<PenAlim> penAlim) {
		this.penAlim = penAlim;
	}

	public List<PrevidCompl> getPrevidCompl() {
		return previdCompl;
	}

	public void setPrevidCompl(List<PrevidCompl> previdCompl) {
		this.previdCompl = previdCompl;
	}
}
