/*
 * Form data for editing one launch of a competência. The model constructor copies the stored
 * launch and flattens its competência and person into ids, a registration number and a formatted
 * text. The no-argument constructor leaves every field null except the messages. The option lists,
 * messages and quantity rows are supplied afterwards through setters, and getters expose the
 * edited values.
 */
package es.solbetra.controlador.cadastro.valetransporte.lancamento.detalhamento;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;
import es.solbetra.types.TpValeTransporteLancamentoConsiderarType;

import java.util.Date;
import java.util.List;

public class FormularioEdicaoDetalhamentoValeTransporteLancamento {
	private Integer idValeTransporteLancamento;
	private Integer idValeTransporteLancamentoCompetencia;
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	private Boolean ferias;
	private Boolean feriados;
	private TpValeTransporteLancamentoConsiderarType considerar;
	private String cartao;
	private Integer quantidadeTotalDias;
	private Boolean licencaPremio;
	private Integer idPessoaPublica;
	/**
	 * Per-voucher quantity rows; neither constructor fills this list, so it stays null until
	 * setListaValeTransporteLancamentoQuantidade is called.
	 */
	private List<ValeTransporteLancamentoQuantidadeModelView> listaValeTransporteLancamentoQuantidade;
	private Integer matricula;
	private List opcoesValeTransporte;
	/**
	 * Created empty along with the form, so it is non-null even after the no-argument constructor.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private List<OpcaoParaSelect> opecoesConsiderar;
	private List opcoesMes;
	/**
	 * Filled from the model's competência when there is one, or later through
	 * setCompetenciaFormatada.
	 */
	private String competenciaFormatada;

	public Integer getIdValeTransporteLancamento() {
		return idValeTransporteLancamento;
	}

	public Integer getIdValeTransporteLancamentoCompetencia() {
		return idValeTransporteLancamentoCompetencia;
	}

	public void setOpcoesValeTransporte(List opcoesValeTransporte) {
		this.opcoesValeTransporte = opcoesValeTransporte;
	}

	public void setListaValeTransporteLancamentoQuantidade(List<ValeTransporteLancamentoQuantidadeModelView> listaValeTransporteLancamentoQuantidade) {
		this.listaValeTransporteLancamentoQuantidade = listaValeTransporteLancamentoQuantidade;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public Boolean getFerias() {
		return ferias;
	}

	public Boolean getFeriados() {
		return feriados;
	}

	public TpValeTransporteLancamentoConsiderarType getConsiderar() {
		return considerar;
	}

	public String getCartao() {
		return cartao;
	}

	public Integer getQuantidadeTotalDias() {
		return quantidadeTotalDias;
	}

	public Boolean getLicencaPremio() {
		return licencaPremio;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public List<ValeTransporteLancamentoQuantidadeModelView> getListaValeTransporteLancamentoQuantidade() {
		return listaValeTransporteLancamentoQuantidade;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public FormularioEdicaoDetalhamentoValeTransporteLancamento(SrhValeTransporteLancamentoModel model) {
		// The model itself must not be null, because its first getter is called without a check.
		this.idValeTransporteLancamento = model.getIdValeTransporteLancamento();
		// Each nested object is checked before use, so a launch without a competência leaves both
		// the competência id and the formatted text null.
		if (model.getValeTransporteLancamentoCompetencia() != null) {
			this.idValeTransporteLancamentoCompetencia = model.getValeTransporteLancamentoCompetencia().getIdValeTransporteLancamentoCompetencia();
			// A competência link that has no competência still yields the id but no formatted
			// text.
			if (model.getValeTransporteLancamentoCompetencia().getCompetencia() != null) {
				this.competenciaFormatada = model.getValeTransporteLancamentoCompetencia().getCompetencia().getMesDaCompetenciaPorExtensoBarraAno();
			}
		}
		// Without a person, idPessoaPublica and matricula stay null.
		if (model.getPessoaPublica() != null) {
			this.idPessoaPublica = model.getPessoaPublica().getIdPessoaPublica();
			this.matricula = model.getPessoaPublica().getMatricula();
		}
		// The remaining values are copied as they are, nulls included, with no defaults applied.
		this.dataInicioVigencia = model.getDataInicioVigencia();
		this.dataFimVigencia = model.getDataFimVigencia();
		this.ferias = model.getFerias();
		this.feriados = model.getFeriados();
		this.licencaPremio = model.getLicencaPremio();
		this.considerar = model.getConsiderar();
		this.cartao = model.getCartao();
		this.quantidadeTotalDias = model.getQuantidadeTotalDias();
	}

	public void setOpecoesConsiderar(List<OpcaoParaSelect> opecoesConsiderar) {
		this.opecoesConsiderar = opecoesConsiderar;
	}

	public void setOpcoesMes(List opcoesMes) {
		this.opcoesMes = opcoesMes;
	}

	/**
	 * Leaves every field null except esMensagens, which its initializer creates.
	 */
	public FormularioEdicaoDetalhamentoValeTransporteLancamento() {
	}

	public void setCompetenciaFormatada(String competenciaFormatada) {
		this.competenciaFormatada = competenciaFormatada;
	}
}
