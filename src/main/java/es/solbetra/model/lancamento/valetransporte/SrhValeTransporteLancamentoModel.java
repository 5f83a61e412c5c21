/*
 * Holds one person's transport-voucher launch inside a competência group and derives its ticket
 * count and money value from its quantity rows. Each SrhValeTransporteLancamentoQuantidadeModel
 * row gives a daily count for one voucher type. Both totals filter those rows through
 * quantidadesDoTipo and multiply by quantidadeTotalDias. Walking the lazy quantity list, and each
 * row's valeTransporte, needs an open persistence session.
 */
package es.solbetra.model.lancamento.valetransporte;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpValeTransporteLancamentoConsiderarType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_VALETRANSPORTELANCAMENTO database table.
 */
@Entity
@Table(name = "SRH_VALETRANSPORTELANCAMENTO")
public class SrhValeTransporteLancamentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhValeTransporteLancamentoModel")
	@GenericGenerator(name = "inc_SrhValeTransporteLancamentoModel", strategy = "increment")
	private Integer idValeTransporteLancamento;

	/**
	 * Inverse side: a quantity row belongs here through its own valeTransporteLancamento field,
	 * which owns the IDVALETRANSPORTELANCAMENTO column.
	 */
	@OneToMany(mappedBy = "valeTransporteLancamento")
	private List<SrhValeTransporteLancamentoQuantidadeModel> listaValeTransporteLancamentoQuantidade;

	private Boolean feriados;

	/**
	 * Stored as the constant's position, so reordering or inserting constants in the enum changes
	 * what existing rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpValeTransporteLancamentoConsiderarType considerar;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVALETRANSPORTELANCAMENTOCOMPETENCIA")
	private SrhValeTransporteLancamentoCompetenciaModel valeTransporteLancamentoCompetencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	private Boolean licencaPremio;

	private Boolean ferias;

	/**
	 * Both totals read null as zero days, which gives 0 tickets and a zero value.
	 */
	private Integer quantidadeTotalDias;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	private String cartao;

	public List<SrhValeTransporteLancamentoQuantidadeModel> getListaValeTransporteLancamentoQuantidade() {
		return listaValeTransporteLancamentoQuantidade;
	}

	public Boolean getFeriados() {
		return feriados;
	}

	public TpValeTransporteLancamentoConsiderarType getConsiderar() {
		return considerar;
	}

	public SrhValeTransporteLancamentoCompetenciaModel getValeTransporteLancamentoCompetencia() {
		return valeTransporteLancamentoCompetencia;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Boolean getLicencaPremio() {
		return licencaPremio;
	}

	public Boolean getFerias() {
		return ferias;
	}

	public Integer getQuantidadeTotalDias() {
		return quantidadeTotalDias;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setValeTransporteLancamentoCompetencia(SrhValeTransporteLancamentoCompetenciaModel valeTransporteLancamentoCompetencia) {
		this.valeTransporteLancamentoCompetencia = valeTransporteLancamentoCompetencia;
	}

	public Integer getIdValeTransporteLancamento() {
		return idValeTransporteLancamento;
	}

	public void setIdValeTransporteLancamento(Integer idValeTransporteLancamento) {
		this.idValeTransporteLancamento = idValeTransporteLancamento;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public void setFerias(Boolean ferias) {
		this.ferias = ferias;
	}

	public void setFeriados(Boolean feriados) {
		this.feriados = feriados;
	}

	public void setConsiderar(TpValeTransporteLancamentoConsiderarType considerar) {
		this.considerar = considerar;
	}

	public void setCartao(String cartao) {
		this.cartao = cartao;
	}

	public void setQuantidadeTotalDias(Integer quantidadeTotalDias) {
		this.quantidadeTotalDias = quantidadeTotalDias;
	}

	public void setLicencaPremio(Boolean licencaPremio) {
		this.licencaPremio = licencaPremio;
	}

	/** Tickets in the launch: the daily quantity of the transport type (every type when null) times the days. */
	public Integer getQuantidadeTotalValeTransporte(Integer idValeTransporte) {
		// Daily counts are summed first and multiplied by the days once; for rows of 2 and 1 per
		// day with 22 days the result is (2 + 1) × 22 = 66.
		int quantidadePorDia = 0;
		for (SrhValeTransporteLancamentoQuantidadeModel quantidade : quantidadesDoTipo(idValeTransporte)) {
			quantidadePorDia += quantidade.getQuantidadePorDia();
		}
		// Null days multiply to 0 instead of throwing on unboxing.
		return quantidadePorDia * (quantidadeTotalDias == null ? 0 : quantidadeTotalDias);
	}

	/** The value of those tickets, at the unit value the launch was created with. */
	public BigDecimal getValorTotalValeTransporte(Integer idValeTransporte) {
		BigDecimal total = BigDecimal.ZERO;
		// Days are unboxed once up front, with null read as 0, so every row is multiplied by the
		// same count.
		int dias = quantidadeTotalDias == null ? 0 : quantidadeTotalDias;
		for (SrhValeTransporteLancamentoQuantidadeModel quantidade : quantidadesDoTipo(idValeTransporte)) {
			// The unit value saved on the row wins. Only when it is null does the voucher's
			// current value apply, and then valeTransporte must be loadable and its value
			// non-null. Example: 4.50 saved, 2 per day, 22 days adds 4.50 × 44 = 198.00.
			BigDecimal valorUnitario = quantidade.getValorCriacao() != null ? quantidade.getValorCriacao() : quantidade.getValeTransporte().getValor();
			// The day product is computed as an int before it becomes a BigDecimal, so each term
			// keeps the unit value's scale.
			total = total.add(valorUnitario.multiply(new BigDecimal(quantidade.getQuantidadePorDia() * dias)));
		}
		return total;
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

	/**
	 * Builds a fresh list, so callers can change it without touching the mapped collection. A null
	 * collection yields an empty list and therefore zero totals.
	 */
	private List<SrhValeTransporteLancamentoQuantidadeModel> quantidadesDoTipo(Integer idValeTransporte) {
		List<SrhValeTransporteLancamentoQuantidadeModel> doTipo = new ArrayList<SrhValeTransporteLancamentoQuantidadeModel>();
		if (listaValeTransporteLancamentoQuantidade != null) {
			for (SrhValeTransporteLancamentoQuantidadeModel quantidade : listaValeTransporteLancamentoQuantidade) {
				// A null id selects every row. Otherwise Integer.equals compares values, because
				// == on boxed Integers fails outside the small cached range. Every row must have a
				// valeTransporte when an id is given.
				if (idValeTransporte == null || idValeTransporte.equals(quantidade.getValeTransporte().getIdValeTransporte())) {
					doTipo.add(quantidade);
				}
			}
		}
		return doTipo;
	}
}
