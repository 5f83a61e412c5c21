package es.model.scp55.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's reversal of (part of) a payment (SCP55_ESTORNOPAGAMENTO).
 */
@Entity
@Table(name = "SCP55_ESTORNOPAGAMENTO")
public class Scp55EstornoPagamentoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idEstornoPagamento;

	private Integer codEntidade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPAGAMENTO")
	private Scp55PagamentoModel pagamento;

	private BigDecimal valor;

	public Scp55PagamentoModel getPagamento() {
		return pagamento;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
