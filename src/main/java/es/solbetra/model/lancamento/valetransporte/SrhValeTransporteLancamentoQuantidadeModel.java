/*
 * Records how many vouchers of one transport type a launch grants per day, with the unit value
 * fixed when the row was created. SrhValeTransporteLancamentoModel reads these rows to total
 * tickets and money from quantidadePorDia and valorCriacao. When valorCriacao is null, it uses the
 * voucher's own value instead.
 */
package es.solbetra.model.lancamento.valetransporte;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhValeTransporteModel;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_VALETRANSPORTELANCAMENTOQUANTIDADE database table.
 */
@Entity
@Table(name = "SRH_VALETRANSPORTELANCAMENTOQUANTIDADE")
public class SrhValeTransporteLancamentoQuantidadeModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhValeTransporteLancamentoQuantidadeModel")
	@GenericGenerator(name = "inc_SrhValeTransporteLancamentoQuantidadeModel", strategy = "increment")
	private Integer idValeTransporteLancamentoQuantidade;

	/**
	 * Primitive int, so an unset row counts as 0 per day and is never null in the launch totals.
	 */
	private int quantidadePorDia;

	/**
	 * The launch filters rows by this voucher's id and falls back to its value, so this must be
	 * set for those calls.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVALETRANSPORTE")
	private SrhValeTransporteModel valeTransporte;

	/**
	 * Owning side of the launch's quantity list: setting this field is what links the row in the
	 * database.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVALETRANSPORTELANCAMENTO")
	private SrhValeTransporteLancamentoModel valeTransporteLancamento;

	/**
	 * Snapshot of the unit price; leaving it null makes the totals follow later changes to the
	 * voucher's value.
	 */
	private BigDecimal valorCriacao;

	public void setValeTransporteLancamento(SrhValeTransporteLancamentoModel valeTransporteLancamento) {
		this.valeTransporteLancamento = valeTransporteLancamento;
	}

	public void setValeTransporte(SrhValeTransporteModel valeTransporte) {
		this.valeTransporte = valeTransporte;
	}

	public Integer getIdValeTransporteLancamentoQuantidade() {
		return idValeTransporteLancamentoQuantidade;
	}

	public int getQuantidadePorDia() {
		return quantidadePorDia;
	}

	public SrhValeTransporteModel getValeTransporte() {
		return valeTransporte;
	}

	public void setIdValeTransporteLancamentoQuantidade(Integer idValeTransporteLancamentoQuantidade) {
		this.idValeTransporteLancamentoQuantidade = idValeTransporteLancamentoQuantidade;
	}

	public void setQuantidadePorDia(int quantidadePorDia) {
		this.quantidadePorDia = quantidadePorDia;
	}

	public void setValorCriacao(BigDecimal valorCriacao) {
		this.valorCriacao = valorCriacao;
	}

	public BigDecimal getValorCriacao() {
		return valorCriacao;
	}
}
