package es.solbetra.controlador.restricaoacesso;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.controlador.restricaoacesso.modelview.AfastamentoRestricaoAcessoView;
import es.solbetra.controlador.restricaoacesso.modelview.ResponsavelRestricaoAcessoView;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoModel;
import es.solbetra.types.TpSimNaoType;

import java.util.List;

public class RestricaoAcessoFormulario {
	private EsMensagens esMensagens;
	private Integer idRestricaoAcesso;
	private TpSimNaoType validarHorario;
	private TpSimNaoType bloquearFinalSemana;
	private TpSimNaoType bloquearAcessoPeriodoGozoFerias;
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

	public Integer getIdRestricaoAcesso() {
		return idRestricaoAcesso;
	}

	public TpSimNaoType getValidarHorario() {
		return validarHorario;
	}

	public TpSimNaoType getBloquearFinalSemana() {
		return bloquearFinalSemana;
	}

	public TpSimNaoType getBloquearAcessoPeriodoGozoFerias() {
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

	public void setIdRestricaoAcesso(Integer idRestricaoAcesso) {
		this.idRestricaoAcesso = idRestricaoAcesso;
	}
}
