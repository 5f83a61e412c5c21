/*
 * Maps one row of SRH_COMPROVANTERENDIMENTOLANCAMENTORRA to an object with a generated id, a
 * free-text informacao and a lazy link to the SrhComprovanteRendimentoModel whose
 * listaLancamentoRra collects these rows.
 */
package es.solbetra.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_COMPROVANTERENDIMENTOLANCAMENTORRA database table.
 */
@Entity
@Table(name = "SRH_COMPROVANTERENDIMENTOLANCAMENTORRA")
public class SrhComprovanteRendimentoLancamentoRraModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy fills this on persist. It reads the table's highest id once
	 * and then counts up from it in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhComprovanteRendimentoLancamentoRraModel")
	@GenericGenerator(name = "inc_SrhComprovanteRendimentoLancamentoRraModel", strategy = "increment")
	private Integer idComprovanteRendimentoLancamentoRra;

	private String informacao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPROVANTERENDIMENTO")
	private SrhComprovanteRendimentoModel comprovanteRendimento;

	/**
	 * This side owns the IDCOMPROVANTERENDIMENTO column, and the parent's list only mirrors it. A
	 * row added to that list but never passed here is saved without a parent.
	 */
	public void setComprovanteRendimento(SrhComprovanteRendimentoModel comprovanteRendimento) {
		this.comprovanteRendimento = comprovanteRendimento;
	}

	public String getInformacao() {
		return informacao;
	}

	public Integer getIdComprovanteRendimentoLancamentoRra() {
		return idComprovanteRendimentoLancamentoRra;
	}

	public void setIdComprovanteRendimentoLancamentoRra(Integer idComprovanteRendimentoLancamentoRra) {
		this.idComprovanteRendimentoLancamentoRra = idComprovanteRendimentoLancamentoRra;
	}

	public void setInformacao(String informacao) {
		this.informacao = informacao;
	}
}
