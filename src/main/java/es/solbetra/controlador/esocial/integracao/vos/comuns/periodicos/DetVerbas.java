/*
 * Mutable holder for one termination rubric: rubric code, rubric table id, value, income-tax
 * apuração indicator and an optional payroll-discount block. It has the same fields as ItensRemun
 * but is a separate type used by the termination events.
 */
package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import java.math.BigDecimal;

/**
 * detVerbas of S-2299/S-2399: one rubric of the termination demonstrative.
 */
public class DetVerbas {
	private String codRubr;
	private String ideTabRubr;
	/**
	 * BigDecimal keeps the monetary value exact; no scale or sign is enforced here.
	 */
	private BigDecimal vrRubr;
	private EsocialTipoApuracaoIRType indApurIR;
	/**
	 * Stays null unless setDescFolha is called, so the discount block is optional.
	 */
	private DescFolha descFolha;

	public String getCodRubr() {
		return codRubr;
	}

	public void setCodRubr(String codRubr) {
		this.codRubr = codRubr;
	}

	public String getIdeTabRubr() {
		return ideTabRubr;
	}

	public void setIdeTabRubr(String ideTabRubr) {
		this.ideTabRubr = ideTabRubr;
	}

	public BigDecimal getVrRubr() {
		return vrRubr;
	}

	public void setVrRubr(BigDecimal vrRubr) {
		this.vrRubr = vrRubr;
	}

	public EsocialTipoApuracaoIRType getIndApurIR() {
		return indApurIR;
	}

	public void setIndApurIR(EsocialTipoApuracaoIRType indApurIR) {
		this.indApurIR = indApurIR;
	}

	public DescFolha getDescFolha() {
		return descFolha;
	}

	public void setDescFolha(DescFolha descFolha) {
		this.descFolha = descFolha;
	}
}
