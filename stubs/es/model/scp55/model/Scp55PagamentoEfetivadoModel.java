package es.model.scp55.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Stand-in for the accounting system's effective payment (SCP55_PAGAMENTOEFETIVADO), keyed by the
 * payment it settles (IDPAGAMENTO), and its date.
 */
@Entity
@Table(name = "SCP55_PAGAMENTOEFETIVADO")
public class Scp55PagamentoEfetivadoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idPagamento;

	@Temporal(TemporalType.DATE)
	private Date data;

	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPAGAMENTO", insertable = false, updatable = false)
	private Scp55PagamentoModel pagamento;

	public Scp55PagamentoModel getPagamento() {
		return pagamento;
	}

	public Integer getIdPagamento() {
		return idPagamento;
	}

	public Date getData() {
		return data;
	}
}
