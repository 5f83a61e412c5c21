package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import java.math.BigDecimal;

public class DetVerbas {
	private BigDecimal vrRubr;
	private String codRubr;
	private DescFolha descFolha;
	private Object ideTabRubr;
	private EsocialTipoApuracaoIRType indApurIR;

	public void setCodRubr(String codRubr) {
		this.codRubr = codRubr;
	}

	public void setVrRubr(BigDecimal vrRubr) {
		this.vrRubr = vrRubr;
	}

	public void setDescFolha(DescFolha descFolha) {
		this.descFolha = descFolha;
	}

	public BigDecimal getVrRubr() {
		return vrRubr;
	}

	public String getCodRubr() {
		return codRubr;
	}

	public void setIdeTabRubr(Object ideTabRubr) {
		this.ideTabRubr = ideTabRubr;
	}

	public void setIndApurIR(EsocialTipoApuracaoIRType indApurIR) {
		this.indApurIR = indApurIR;
	}
}
