package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import java.math.BigDecimal;

public class ItensRemun {
	private String codRubr;
	private BigDecimal vrRubr;
	private DescFolha descFolha;
	private String ideTabRubr;
	private EsocialTipoApuracaoIRType indApurIR;

	public void setCodRubr(String codRubr) {
		this.codRubr = codRubr;
	}

	public void setDescFolha(DescFolha descFolha) {
		this.descFolha = descFolha;
	}

	public void setIdeTabRubr(String ideTabRubr) {
		this.ideTabRubr = ideTabRubr;
	}

	public void setVrRubr(BigDecimal vrRubr) {
		this.vrRubr = vrRubr;
	}

	public String getCodRubr() {
		return codRubr;
	}

	public BigDecimal getVrRubr() {
		return vrRubr;
	}

	public void setIndApurIR(EsocialTipoApuracaoIRType indApurIR) {
		this.indApurIR = indApurIR;
	}
}
