/*
 * Mutable holder for one rubric line of a remuneration demonstrative, field for field the same as
 * DetVerbas but kept as its own type for the S-1200 family.
 */
package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import java.math.BigDecimal;

/**
 * itensRemun of S-1200/S-1202/S-1207: one rubric of a demonstrative.
 */
public class ItensRemun {
	private String codRubr;
	private String ideTabRubr;
	private BigDecimal vrRubr;
	/**
	 * Uses the same EsocialTipoApuracaoIRType enum as DetVerbas, so the values carry over between
	 * both types.
	 */
	private EsocialTipoApuracaoIRType indApurIR;
	/**
	 * Optional block; null unless setDescFolha is called.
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
