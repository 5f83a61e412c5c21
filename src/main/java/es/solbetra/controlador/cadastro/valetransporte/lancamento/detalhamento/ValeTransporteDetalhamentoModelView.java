/*
 * Turns one stored launch into a row of the detailed listing. The constructor copies the person's
 * ids and name, the card, the dates and the day total. It also asks the model for the ticket
 * quantity and value for the chosen voucher id. The day breakdown into month, ferias, licença
 * prêmio and feriados is not taken from the model; it arrives afterwards through its four setters.
 */
package es.solbetra.controlador.cadastro.valetransporte.lancamento.detalhamento;

import es.solbetra.types.TpValeTransporteLancamentoConsiderarType;
import java.math.BigDecimal;
import java.util.Date;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;

public class ValeTransporteDetalhamentoModelView {
	private Integer idValeTransporteLancamento;
	private Integer idPessoaPublica;
	private Integer matricula;
	private String nome;
	private TpValeTransporteLancamentoConsiderarType considerar;
	private String cartao;
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	private Integer quantidadeTotalDias;
	private Integer quantidadeTotalValeTransporte;
	private BigDecimal valorTotalValeTransporte;
	/**
	 * These four day counts are set only through their setters, and the constructor leaves them
	 * null.
	 */
	private Integer quantidadeDiasMes;
	private Integer quantidadeDiasFerias;
	private Integer quantidadeDiasLicencaPremio;
	private Integer quantidadeDiasFeriados;

	public void setQuantidadeDiasMes(Integer quantidadeDiasMes) {
		this.quantidadeDiasMes = quantidadeDiasMes;
	}

	public void setQuantidadeDiasFerias(Integer quantidadeDiasFerias) {
		this.quantidadeDiasFerias = quantidadeDiasFerias;
	}

	public void setQuantidadeDiasLicencaPremio(Integer quantidadeDiasLicencaPremio) {
		this.quantidadeDiasLicencaPremio = quantidadeDiasLicencaPremio;
	}

	public void setQuantidadeDiasFeriados(Integer quantidadeDiasFeriados) {
		this.quantidadeDiasFeriados = quantidadeDiasFeriados;
	}

	/**
	 * A launch of the competência, with the tickets and value of one kind of voucher (all kinds
	 * when none is chosen).
	 */
	public ValeTransporteDetalhamentoModelView(SrhValeTransporteLancamentoModel model, Integer idValeTransporte) {
		// The model must not be null, because its getters are called without a check.
		this.idValeTransporteLancamento = model.getIdValeTransporteLancamento();
		// Without a person, the id, registration number and name all stay null; with a person but
		// no pessoa física, only the name stays null.
		if (model.getPessoaPublica() != null) {
			this.idPessoaPublica = model.getPessoaPublica().getIdPessoaPublica();
			this.matricula = model.getPessoaPublica().getMatricula();
			if (model.getPessoaPublica().getPessoaFisica() != null) {
				this.nome = model.getPessoaPublica().getPessoaFisica().getNome();
			}
		}
		this.considerar = model.getConsiderar();
		this.cartao = model.getCartao();
		this.dataInicioVigencia = model.getDataInicioVigencia();
		this.dataFimVigencia = model.getDataFimVigencia();
		this.quantidadeTotalDias = model.getQuantidadeTotalDias();
		// Both totals are asked of the model with the same idValeTransporte, so the quantity and
		// the value describe the same voucher selection.
		this.quantidadeTotalValeTransporte = model.getQuantidadeTotalValeTransporte(idValeTransporte);
		this.valorTotalValeTransporte = model.getValorTotalValeTransporte(idValeTransporte);
	}

	public Integer getIdValeTransporteLancamento() {
		return idValeTransporteLancamento;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public TpValeTransporteLancamentoConsiderarType getConsiderar() {
		return considerar;
	}

	public String getCartao() {
		return cartao;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public Integer getQuantidadeTotalDias() {
		return quantidadeTotalDias;
	}

	public Integer getQuantidadeTotalValeTransporte() {
		return quantidadeTotalValeTransporte;
	}

	public BigDecimal getValorTotalValeTransporte() {
		return valorTotalValeTransporte;
	}

	public Integer getQuantidadeDiasMes() {
		return quantidadeDiasMes;
	}

	public Integer getQuantidadeDiasFerias() {
		return quantidadeDiasFerias;
	}

	public Integer getQuantidadeDiasLicencaPremio() {
		return quantidadeDiasLicencaPremio;
	}

	public Integer getQuantidadeDiasFeriados() {
		return quantidadeDiasFeriados;
	}
}
