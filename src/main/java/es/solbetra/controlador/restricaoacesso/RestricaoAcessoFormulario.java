package es.solbetra.controlador.restricaoacesso;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.controlador.restricaoacesso.modelview.AfastamentoRestricaoAcessoView;
import es.solbetra.controlador.restricaoacesso.modelview.ResponsavelRestricaoAcessoView;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoModel;
import java.util.List;

public class RestricaoAcessoFormulario {
	private EsMensagens esMensagens;
	private Object idRestricaoAcesso;
	private Object validarHorario;
	private Object bloquearFinalSemana;
	private Object bloquearAcessoPeriodoGozoFerias;
	private String horarioAtendimentoInicio;
	private String horarioAtendimentoFinal;
	private List<ResponsavelRestricaoAcessoView> listaResponsaveis;
	private List<AfastamentoRestricaoAcessoView> listaAfastamento;
	private List opcoesTpAfastamento;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setOpcoesTpAfastamento(List opcoesTpAfastamento) {
		this.opcoesTpAfastamento = opcoesTpAfastamento;
	}

	public Object getIdRestricaoAcesso() {
		return idRestricaoAcesso;
	}

	public Object getValidarHorario() {
		return validarHorario;
	}

	public Object getBloquearFinalSemana() {
		return bloquearFinalSemana;
	}

	public Object getBloquearAcessoPeriodoGozoFerias() {
		return bloquearAcessoPeriodoGozoFerias;
	}

	public String getHorarioAtendimentoInicio() {
		return horarioAtendimentoInicio;
	}

	public String getHorarioAtendimentoFinal() {
		return horarioAtendimentoFinal;
	}

	public List<ResponsavelRestricaoAcessoView> getListaResponsaveis() {
		return listaResponsaveis;
	}

	public List<AfastamentoRestricaoAcessoView> getListaAfastamento() {
		return listaAfastamento;
	}

	public RestricaoAcessoFormulario() {
	}

	public RestricaoAcessoFormulario(SrhRestricaoAcessoModel srhRestricaoAcessoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public void setIdRestricaoAcesso(Object idRestricaoAcesso) {
		this.idRestricaoAcesso = idRestricaoAcesso;
	}
}
