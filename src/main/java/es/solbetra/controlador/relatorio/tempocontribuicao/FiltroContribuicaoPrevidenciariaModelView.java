/*
 * Carries the inputs and results of the contribution report screen. It holds the period in three
 * forms (dates, month and year numbers, and text), the person identifiers, choice lists with their
 * selected values, the generated file and the messages. Defaults are set at construction: PDF
 * output, grouping by matricula and an empty message container. Each new instance builds its own
 * option lists. The controller in this package reads and fills these fields while validating and
 * generating.
 */
package es.solbetra.controlador.relatorio.tempocontribuicao;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import es.solbetra.controlador.relatorio.movimentogeral.TpOrderRelNomeMatriculaType;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpArquivoSaidaType;

import java.util.Date;
import java.util.List;

public class FiltroContribuicaoPrevidenciariaModelView {
	private Arquivo relatorio;
	/**
	 * Starts non-null so the controller's validations can append errors through getEsMensagens on
	 * a fresh instance.
	 */
	private EsMensagens esMensagens = new EsMensagens();

	/**
	 * Period as dates; the mobile flow fills both from the month and year fields below.
	 */
	private Date dtInicio;
	private Date dtFim;

	/**
	 * Filled by the mobile flow from the person found by idPessoaPublica.
	 */
	private Integer matricula;
	private Integer idPessoaPublica;

	/**
	 * Mobile validation requires it and rejects values outside 1 to 12; the year fields are only
	 * checked for null.
	 */
	private Integer nrMesInicio;

	private Integer nrAnoInicio;

	private Integer nrMesFim;

	private Integer nrAnoFim;

	private Integer codPessoa;
	private String nome;

	/**
	 * Option lists are built by each instance's field initializers, so a new filter always carries
	 * its own lists.
	 */
	private List<OpcaoParaSelect> opcoesTpPesquisaPessoaPublica = TipoPessoaPublicaType.getOpcoesOrdenandoSemNaoEnumerado();
	private TipoPessoaPublicaType tpPessoaPublica;

	private List<OpcaoParaSelect> opcoesTpOrder = TpOrderRelNomeMatriculaType.obterOpcoesParaSelectSemNaoEnumerado();
	private TpOrderRelNomeMatriculaType tpOrder;

	private List<OpcaoParaSelect> opcoesTpArquivoSaida = TpArquivoSaidaType.getOpcoesParaSelect();
	/**
	 * Defaults to PDF; the controller accepts only PDF or CSV and calls equals on this value, so
	 * it must not be null when validated.
	 */
	private TpArquivoSaidaType tpArquivoSaida = TpArquivoSaidaType.PDF;

	private List<OpcaoParaSelect> opcoesTpAgrupamento = TpAgrupamentoContribuicaoPrevidenciariaType.opcoesParaSelect();
	/**
	 * Defaults to grouping by matricula, which the mobile flow also sets explicitly.
	 */
	private TpAgrupamentoContribuicaoPrevidenciariaType tpAgrupamentoContribuicaoPrevidenciaria = TpAgrupamentoContribuicaoPrevidenciariaType.MATRICULA;

	/**
	 * Text forms of the period; nothing here converts them to or from dtInicio and dtFim.
	 */
	private String dataInicio;
	private String dataFim;

	public Date getDtInicio() {
		return dtInicio;
	}

	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
	}

	public Date getDtFim() {
		return dtFim;
	}

	public void setDtFim(Date dtFim) {
		this.dtFim = dtFim;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public void setIdPessoaPublica(Integer idPessoaPublica) {
		this.idPessoaPublica = idPessoaPublica;
	}

	public Integer getNrMesInicio() {
		return nrMesInicio;
	}

	public void setNrMesInicio(Integer nrMesInicio) {
		this.nrMesInicio = nrMesInicio;
	}

	public Integer getNrAnoInicio() {
		return nrAnoInicio;
	}

	public void setNrAnoInicio(Integer nrAnoInicio) {
		this.nrAnoInicio = nrAnoInicio;
	}

	public Integer getNrMesFim() {
		return nrMesFim;
	}

	public void setNrMesFim(Integer nrMesFim) {
		this.nrMesFim = nrMesFim;
	}

	public Integer getNrAnoFim() {
		return nrAnoFim;
	}

	public void setNrAnoFim(Integer nrAnoFim) {
		this.nrAnoFim = nrAnoFim;
	}

	public TipoPessoaPublicaType getTpPessoaPublica() {
		return tpPessoaPublica;
	}

	public void setTpPessoaPublica(TipoPessoaPublicaType tpPessoaPublica) {
		this.tpPessoaPublica = tpPessoaPublica;
	}

	public TpOrderRelNomeMatriculaType getTpOrder() {
		return tpOrder;
	}

	public void setTpOrder(TpOrderRelNomeMatriculaType tpOrder) {
		this.tpOrder = tpOrder;
	}

	public List<OpcaoParaSelect> getOpcoesTpArquivoSaida() {
		return opcoesTpArquivoSaida;
	}

	public void setOpcoesTpArquivoSaida(List<OpcaoParaSelect> opcoesTpArquivoSaida) {
		this.opcoesTpArquivoSaida = opcoesTpArquivoSaida;
	}

	public TpArquivoSaidaType getTpArquivoSaida() {
		return tpArquivoSaida;
	}

	public void setTpArquivoSaida(TpArquivoSaidaType tpArquivoSaida) {
		this.tpArquivoSaida = tpArquivoSaida;
	}

	public List<OpcaoParaSelect> getOpcoesTpOrder() {
		return opcoesTpOrder;
	}

	public void setOpcoesTpOrder(List<OpcaoParaSelect> opcoesTpOrder) {
		this.opcoesTpOrder = opcoesTpOrder;
	}

	public List<OpcaoParaSelect> getOpcoesTpPesquisaPessoaPublica() {
		return opcoesTpPesquisaPessoaPublica;
	}

	public void setOpcoesTpPesquisaPessoaPublica(List<OpcaoParaSelect> opcoesTpPesquisaPessoaPublica) {
		this.opcoesTpPesquisaPessoaPublica = opcoesTpPesquisaPessoaPublica;
	}

	public Arquivo getRelatorio() {
		return relatorio;
	}

	/**
	 * Set with the generated file when the report runs inline; the threaded gerar path in the
	 * controller does not set it.
	 */
	public void setRelatorio(Arquivo relatorio) {
		this.relatorio = relatorio;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	/**
	 * Replaces the whole message container, dropping any messages already added.
	 */
	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public List<OpcaoParaSelect> getOpcoesTpAgrupamento() {
		return opcoesTpAgrupamento;
	}

	public void setOpcoesTpAgrupamento(List<OpcaoParaSelect> opcoesTpAgrupamento) {
		this.opcoesTpAgrupamento = opcoesTpAgrupamento;
	}

	public TpAgrupamentoContribuicaoPrevidenciariaType getTpAgrupamentoContribuicaoPrevidenciaria() {
		return tpAgrupamentoContribuicaoPrevidenciaria;
	}

	public void setTpAgrupamentoContribuicaoPrevidenciaria(TpAgrupamentoContribuicaoPrevidenciariaType tpAgrupamentoContribuicaoPrevidenciaria) {
		this.tpAgrupamentoContribuicaoPrevidenciaria = tpAgrupamentoContribuicaoPrevidenciaria;
	}

	public String getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(String dataInicio) {
		this.dataInicio = dataInicio;
	}

	public String getDataFim() {
		return dataFim;
	}

	public void setDataFim(String dataFim) {
		this.dataFim = dataFim;
	}
}
