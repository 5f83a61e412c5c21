package es.model.scp55.model;

import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's payment of a settlement (SCP55_PAGAMENTO) and, once paid,
 * its effective payment.
 */
@Entity
@Table(name = "SCP55_PAGAMENTO")
public class Scp55PagamentoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idPagamento;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDLIQUIDACAO")
	private Scp55LiquidacaoModel liquidacao;

	private BigDecimal valor;

	@OneToOne(mappedBy = "pagamento", fetch = FetchType.LAZY)
	private Scp55PagamentoEfetivadoModel pagamentoEfetivado;

	public Scp55PagamentoEfetivadoModel getPagamentoEfetivado() {
		return pagamentoEfetivado;
	}

	public Integer getIdPagamento() {
		return idPagamento;
	}

	public Scp55LiquidacaoModel getLiquidacao() {
		return liquidacao;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
