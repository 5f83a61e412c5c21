package es.solbetra.controlador.exportacao.portal;

import es.brucutu.front.mensagem.EsMensagens;
import java.util.List;

public class ExportacaoOperadorPortalFormulario {
	private EsMensagens esMensagens;
	private Object idPapelEsPortal;
	private Object mesInicioCompetencia;
	private Object anoInicioCompetencia;
	private Object mesFimCompetencia;
	private Object anoFimCompetencia;
	private List listPapelEsPortal;

	public void setListPapelEsPortal(List listPapelEsPortal) {
		this.listPapelEsPortal = listPapelEsPortal;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Object getIdPapelEsPortal() {
		return idPapelEsPortal;
	}

	public Object getMesInicioCompetencia() {
		return mesInicioCompetencia;
	}

	public Object getAnoInicioCompetencia() {
		return anoInicioCompetencia;
	}

	public Object getMesFimCompetencia() {
		return mesFimCompetencia;
	}

	public Object getAnoFimCompetencia() {
		return anoFimCompetencia;
	}

	public void setMesInicioCompetencia(Object mesInicioCompetencia) {
		this.mesInicioCompetencia = mesInicioCompetencia;
	}

	public void setAnoInicioCompetencia(Object anoInicioCompetencia) {
		this.anoInicioCompetencia = anoInicioCompetencia;
	}

	public void setMesFimCompetencia(Object mesFimCompetencia) {
		this.mesFimCompetencia = mesFimCompetencia;
	}

	public void setAnoFimCompetencia(Object anoFimCompetencia) {
		this.anoFimCompetencia = anoFimCompetencia;
	}
}
