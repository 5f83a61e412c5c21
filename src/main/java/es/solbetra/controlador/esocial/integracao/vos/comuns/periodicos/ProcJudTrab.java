package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

import es.solbetra.model.esocial.types.geral.EsocialAbrangenciaDecisaoType;
import java.math.BigInteger;

public class ProcJudTrab {
	private BigInteger codSusp;
	private Object nrProcJud;
	private EsocialAbrangenciaDecisaoType tpTrib;

	public void setCodSusp(BigInteger codSusp) {
		this.codSusp = codSusp;
	}

	public void setNrProcJud(Object nrProcJud) {
		this.nrProcJud = nrProcJud;
	}

	public void setTpTrib(EsocialAbrangenciaDecisaoType tpTrib) {
		this.tpTrib = tpTrib;
	}
}
