/*
 * Holds the access restriction screen: the time window, the blocking flags, the responsible
 * people, the leave types, and the select options for leave types. The no-argument constructor
 * gives an empty form. The other constructor copies a saved SrhRestricaoAcessoModel and wraps each
 * child row in a view marked IGNORE.
 */
package es.solbetra.controlador.restricaoacesso;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.controlador.restricaoacesso.modelview.AfastamentoRestricaoAcessoView;
import es.solbetra.controlador.restricaoacesso.modelview.ResponsavelRestricaoAcessoView;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoAfastamentoModel;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoModel;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoResponsavelModel;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.List;

public class RestricaoAcessoFormulario {
	private EsMensagens esMensagens = new EsMensagens();
	private Integer idRestricaoAcesso;
	private TpSimNaoType validarHorario;
	private TpSimNaoType bloquearFinalSemana;
	private TpSimNaoType bloquearAcessoPeriodoGozoFerias;
	/**
	 * The start and end of the service hours are held as text, exactly as the model returns them.
	 */
	private String horarioAtendimentoInicio;
	private String horarioAtendimentoFinal;
	/**
	 * Both lists start empty and are filled only by the model constructor. They are never null
	 * after construction, so the screen can iterate them without a null check.
	 */
	private List<ResponsavelRestricaoAcessoView> listaResponsaveis = new ArrayList<>();
	private List<AfastamentoRestricaoAcessoView> listaAfastamento = new ArrayList<>();
	/**
	 * Set only through its setter and null until then.
	 */
	private List<OpcaoParaSelect> opcoesTpAfastamento;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setOpcoesTpAfastamento(List<OpcaoParaSelect> opcoesTpAfastamento) {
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

	public RestricaoAcessoFormulario(SrhRestricaoAcessoModel model) {
		this.idRestricaoAcesso = model.getIdRestricaoAcesso();
		this.validarHorario = model.getValidarHorario();
		this.bloquearFinalSemana = model.getBloquearFinalSemana();
		// The model's getBloquearPeriodoGozoFerias feeds the field named
		// bloquearAcessoPeriodoGozoFerias.
		this.bloquearAcessoPeriodoGozoFerias = model.getBloquearPeriodoGozoFerias();
		this.horarioAtendimentoInicio = model.getHorarioInicio();
		this.horarioAtendimentoFinal = model.getHorarioFim();
		// A null child collection in the model leaves the matching list empty.
		if (model.getListaResponsaveis() != null) {
			for (SrhRestricaoAcessoResponsavelModel responsavel : model.getListaResponsaveis()) {
				this.listaResponsaveis.add(new ResponsavelRestricaoAcessoView(responsavel));
			}
		}
		if (model.getListaAfastamentos() != null) {
			for (SrhRestricaoAcessoAfastamentoModel afastamento : model.getListaAfastamentos()) {
				this.listaAfastamento.add(new AfastamentoRestricaoAcessoView(afastamento));
			}
		}
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public void setIdRestricaoAcesso(Integer idRestricaoAcesso) {
		this.idRestricaoAcesso = idRestricaoAcesso;
	}
}
