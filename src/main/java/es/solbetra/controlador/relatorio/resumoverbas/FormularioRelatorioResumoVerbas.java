/*
 * Backing state of the verba summary screen. It holds the chosen competência range and year, the
 * calculation and person-type selectors, the chosen previdência, person group and output format,
 * and the option lists that fill the screen's selects. It has no logic. Every setter replaces the
 * stored reference outright, with no copy and no check.
 */
package es.solbetra.controlador.relatorio.resumoverbas;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.seletor.SeletorGenerico;
import es.brucutu.model.Competencia;
import es.solbetra.types.TpArquivoSaidaType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tela do relatório de resumo de verbas: período de competências, cálculos e tipos de pessoa
 * escolhidos, previdência e grupo de pessoa pública opcionais e o formato do arquivo.
 */
public class FormularioRelatorioResumoVerbas {
	private Competencia competenciaInicial;
	private Competencia competenciaFinal;
	/**
	 * Created with the form, so messages can be added before any setter runs.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Both selectors are null until set, so callers must set them before reading selections.
	 */
	private SeletorGenerico seletorCalculo;
	private SeletorGenerico seletorTipoPessoaPublica;
	/**
	 * The four option lists start empty rather than null, so the page can iterate them before they
	 * are filled; a setter given null makes the matching getter return null.
	 */
	private List<OpcaoParaSelect> opcoesPrevidencia = new ArrayList<OpcaoParaSelect>();
	private List<OpcaoParaSelect> gruposDePessoaPublica = new ArrayList<OpcaoParaSelect>();
	private List<OpcaoParaSelect> opcoesMes = new ArrayList<OpcaoParaSelect>();
	private List<OpcaoParaSelect> opcoesTipoArquivo = new ArrayList<OpcaoParaSelect>();
	/**
	 * Kept apart from the two competência fields; nothing here checks that they agree.
	 */
	private Integer ano;
	/**
	 * Both ids are Integers, so null can stand for "none chosen" for previdência and person group.
	 */
	private Integer idPrevidencia;
	private Integer idGrupoPessoaPublica;
	/**
	 * Defaults to CSV, so the form is usable for output before the user picks a format.
	 */
	private TpArquivoSaidaType tipoArquivo = TpArquivoSaidaType.CSV;

	public Competencia getCompetenciaInicial() {
		return competenciaInicial;
	}

	public void setCompetenciaInicial(Competencia competenciaInicial) {
		this.competenciaInicial = competenciaInicial;
	}

	public Competencia getCompetenciaFinal() {
		return competenciaFinal;
	}

	public void setCompetenciaFinal(Competencia competenciaFinal) {
		this.competenciaFinal = competenciaFinal;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public SeletorGenerico getSeletorCalculo() {
		return seletorCalculo;
	}

	public void setSeletorCalculo(SeletorGenerico seletorCalculo) {
		this.seletorCalculo = seletorCalculo;
	}

	public SeletorGenerico getSeletorTipoPessoaPublica() {
		return seletorTipoPessoaPublica;
	}

	public void setSeletorTipoPessoaPublica(SeletorGenerico seletorTipoPessoaPublica) {
		this.seletorTipoPessoaPublica = seletorTipoPessoaPublica;
	}

	public List<OpcaoParaSelect> getOpcoesPrevidencia() {
		return opcoesPrevidencia;
	}

	public void setOpcoesPrevidencia(List<OpcaoParaSelect> opcoesPrevidencia) {
		this.opcoesPrevidencia = opcoesPrevidencia;
	}

	public List<OpcaoParaSelect> getGruposDePessoaPublica() {
		return gruposDePessoaPublica;
	}

	public void setGruposDePessoaPublica(List<OpcaoParaSelect> gruposDePessoaPublica) {
		this.gruposDePessoaPublica = gruposDePessoaPublica;
	}

	public List<OpcaoParaSelect> getOpcoesMes() {
		return opcoesMes;
	}

	public void setOpcoesMes(List<OpcaoParaSelect> opcoesMes) {
		this.opcoesMes = opcoesMes;
	}

	public List<OpcaoParaSelect> getOpcoesTipoArquivo() {
		return opcoesTipoArquivo;
	}

	public void setOpcoesTipoArquivo(List<OpcaoParaSelect> opcoesTipoArquivo) {
		this.opcoesTipoArquivo = opcoesTipoArquivo;
	}

	public Integer getAno() {
		return ano;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public void setIdPrevidencia(Integer idPrevidencia) {
		this.idPrevidencia = idPrevidencia;
	}

	public Integer getIdGrupoPessoaPublica() {
		return idGrupoPessoaPublica;
	}

	public void setIdGrupoPessoaPublica(Integer idGrupoPessoaPublica) {
		this.idGrupoPessoaPublica = idGrupoPessoaPublica;
	}

	public TpArquivoSaidaType getTipoArquivo() {
		return tipoArquivo;
	}

	public void setTipoArquivo(TpArquivoSaidaType tipoArquivo) {
		this.tipoArquivo = tipoArquivo;
	}
}
