/*
 * Plain holder of the evaluation-form filters: matricula, location name, admission month and
 * group. It also holds the option lists for group and month, a message holder, and the text that
 * FormularioAvaliacaoTarefa returns from getParametros.
 */
package es.solbetra.business.formularioavaliacao;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;

import java.util.List;

public class FormularioAvaliacaoModelView {
	/**
	 * Created with the object and has no setter, so it is never null and stays the same instance
	 * for the object's whole life.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private Integer matricula;
	private String nomeLocal;
	private Integer mesCompetenciaAdmissao;
	private Integer idGrupoAvaliacao;
	private List<OpcaoParaSelect> listaOpcoesGrupos;
	/**
	 * FormularioAvaliacaoTarefa.getParametros returns this text unchanged.
	 */
	private String parametrosTarefa;
	private List<OpcaoParaSelect> opcoesMes;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public String getNomeLocal() {
		return nomeLocal;
	}

	public void setNomeLocal(String nomeLocal) {
		this.nomeLocal = nomeLocal;
	}

	public Integer getMesCompetenciaAdmissao() {
		return mesCompetenciaAdmissao;
	}

	public void setMesCompetenciaAdmissao(Integer mesCompetenciaAdmissao) {
		this.mesCompetenciaAdmissao = mesCompetenciaAdmissao;
	}

	public Integer getIdGrupoAvaliacao() {
		return idGrupoAvaliacao;
	}

	public void setIdGrupoAvaliacao(Integer idGrupoAvaliacao) {
		this.idGrupoAvaliacao = idGrupoAvaliacao;
	}

	public List<OpcaoParaSelect> getListaOpcoesGrupos() {
		return listaOpcoesGrupos;
	}

	public void setListaOpcoesGrupos(List<OpcaoParaSelect> listaOpcoesGrupos) {
		this.listaOpcoesGrupos = listaOpcoesGrupos;
	}

	public String getParametrosTarefa() {
		return parametrosTarefa;
	}

	public void setParametrosTarefa(String parametrosTarefa) {
		this.parametrosTarefa = parametrosTarefa;
	}

	public List<OpcaoParaSelect> getOpcoesMes() {
		return opcoesMes;
	}

	public void setOpcoesMes(List<OpcaoParaSelect> opcoesMes) {
		this.opcoesMes = opcoesMes;
	}
}
