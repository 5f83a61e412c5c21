/*
 * Holds the Sisprev screen input: the month and year as plain integers, three group switches, and
 * the competence record. ExportacaoAtuarialSisprevTarefa looks that record up and stores it here
 * with setCompetencia before it builds the files. The getters turn a null switch into false, so
 * callers can test them directly. Static helpers build the JPQL filter on
 * pessoaPublica.tipoPessoaPublica and derive the active kinds as every kind except retirees and
 * pensioners.
 */
package es.solbetra.controlador.exportacao.atuarial.sisprev;

import es.brucutu.front.mensagem.EsMensagens;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sisprev actuarial export screen: the competence and which groups go (active servants, retirees,
 * pensioners). The competence record is resolved by the task before the files are built.
 */
public class ExportacaoAtuarialSisprevFormulario {
	private EsMensagens esMensagens = new EsMensagens();
	private Integer ano;
	private Integer mes;
	private Boolean gerarAtivos = Boolean.FALSE;
	private Boolean gerarAposentados = Boolean.FALSE;
	private Boolean gerarPensionistas = Boolean.FALSE;
	/**
	 * Null until the task sets it; file builders that receive this form read it only after the
	 * lookup.
	 */
	private SrhCompetenciaModel competencia;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getAno() {
		return ano;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public Integer getMes() {
		return mes;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public Boolean getGerarAtivos() {
		// Returns a non-null Boolean, so "if (getGerarAtivos())" cannot throw on unboxing even
		// when the setter received null.
		return Boolean.TRUE.equals(gerarAtivos);
	}

	public void setGerarAtivos(Boolean gerarAtivos) {
		this.gerarAtivos = gerarAtivos;
	}

	public Boolean getGerarAposentados() {
		return Boolean.TRUE.equals(gerarAposentados);
	}

	public void setGerarAposentados(Boolean gerarAposentados) {
		this.gerarAposentados = gerarAposentados;
	}

	public Boolean getGerarPensionistas() {
		return Boolean.TRUE.equals(gerarPensionistas);
	}

	public void setGerarPensionistas(Boolean gerarPensionistas) {
		this.gerarPensionistas = gerarPensionistas;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	/**
	 * " AND pessoaPublica.tipoPessoaPublica IN (...)" with every kind the chosen groups cover: the
	 * active servants are every kind other than retirees and pensioners.
	 */
	public ConsultaComParametros obterFiltroTodosTiposPessoaPublicaSelecionados() {
		// For example, with ativos and pensionistas chosen, the list holds every kind but
		// APOSENTADO. With no group chosen, the list passed to the filter is empty.
		List<TipoPessoaPublicaType> tipos = new ArrayList<TipoPessoaPublicaType>();
		if (getGerarAtivos()) {
			tipos.addAll(obterTiposAtivos());
		}
		if (getGerarAposentados()) {
			tipos.add(TipoPessoaPublicaType.APOSENTADO);
		}
		if (getGerarPensionistas()) {
			tipos.add(TipoPessoaPublicaType.PENSIONISTA);
		}
		return obterFiltroTiposPessoaPublica(tipos);
	}
	
	public static ConsultaComParametros obterFiltroTiposPessoaPublica(List<TipoPessoaPublicaType> tipos) {
		ConsultaComParametros filtro = new ConsultaComParametros();
		// Starts with AND, so it must be appended after a WHERE clause in a query that aliases the
		// person as pessoaPublica.
		filtro.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:tiposPessoaPublicaSisprev) ");
		// The parameter name must match the :tiposPessoaPublicaSisprev placeholder in the fragment
		// above.
		filtro.adicionarParametro("tiposPessoaPublicaSisprev", tipos);
		return filtro;
	}
	
	public static List<TipoPessoaPublicaType> obterTiposAtivos() {
		// Copies into a new ArrayList because the list from Arrays.asList is fixed-size and its
		// remove would throw UnsupportedOperationException. Any enum kind other than the two
		// removed counts as active.
		List<TipoPessoaPublicaType> ativos = new ArrayList<TipoPessoaPublicaType>(Arrays.asList(TipoPessoaPublicaType.values()));
		ativos.remove(TipoPessoaPublicaType.APOSENTADO);
		ativos.remove(TipoPessoaPublicaType.PENSIONISTA);
		return ativos;
	}
}
