package es.solbetra.controlador.esocial.integracao.vos.s1200;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.InfoAgNocivo;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.ItensRemun;
import java.util.List;

public class RemunPerApur {
	private List<ItensRemun> itensRemun;
	private String matriculaSrh;
	private InfoAgNocivo infoAgNocivo;
	private String matricula;

	public void setMatriculaSrh(String matriculaSrh) {
		this.matriculaSrh = matriculaSrh;
	}

	public void setItensRemun(List<ItensRemun> itensRemun) {
		this.itensRemun = itensRemun;
	}

	public void setInfoAgNocivo(InfoAgNocivo infoAgNocivo) {
		this.infoAgNocivo = infoAgNocivo;
	}

	public List<ItensRemun> getItensRemun() {
		return itensRemun;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}
}
