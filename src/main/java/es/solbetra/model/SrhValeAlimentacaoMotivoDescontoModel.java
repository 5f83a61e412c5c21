/*
 * Maps one row of SRH_VALEALIMENTACAOMOTIVODESCONTO: a number of days, a reason code and a
 * free-text description, tied to a parent lançamento row through a lazy many-to-one link. The
 * class holds no logic of its own. Callers fill it through setters and read it back through
 * getters, and Hibernate assigns the key when the row is first saved.
 */
package es.solbetra.model;

import es.solbetra.types.TpValeAlimentacaoMotivoDescontoType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_VALEALIMENTACAOMOTIVODESCONTO database table.
 */
@Entity
@Table(name = "SRH_VALEALIMENTACAOMOTIVODESCONTO")
public class SrhValeAlimentacaoMotivoDescontoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy picks the key itself rather than asking the database for it.
	 * It reads the table's current maximum id once, then adds one for each new row saved from this
	 * process.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhValeAlimentacaoMotivoDescontoModel")
	@GenericGenerator(name = "inc_SrhValeAlimentacaoMotivoDescontoModel", strategy = "increment")
	private Integer idValeAlimentacaoMotivoDesconto;

	private Integer diasDesconto;

	/**
	 * Stored as the constant's position in TpValeAlimentacaoMotivoDescontoType, with 0 for the
	 * first. Inserting or reordering constants in that enum would change the meaning of rows
	 * already saved.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpValeAlimentacaoMotivoDescontoType motivoDesconto;

	private String descricao;

	/**
	 * Loaded lazily, so the parent lançamento is fetched on first access and that access needs an
	 * open Hibernate session. The foreign key is column IDVALEALIMENTACAOLANCAMENTOMODEL of this
	 * table.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVALEALIMENTACAOLANCAMENTOMODEL")
	private SrhValeAlimentacaoLancamentoModel valeAlimentacaoLancamentoModel;

	/**
	 * The class offers only this setter for the parent link, so the link is written from here but
	 * read through queries or the parent side.
	 */
	public void setValeAlimentacaoLancamentoModel(SrhValeAlimentacaoLancamentoModel valeAlimentacaoLancamentoModel) {
		this.valeAlimentacaoLancamentoModel = valeAlimentacaoLancamentoModel;
	}

	public Integer getDiasDesconto() {
		return diasDesconto;
	}

	public TpValeAlimentacaoMotivoDescontoType getMotivoDesconto() {
		return motivoDesconto;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setMotivoDesconto(TpValeAlimentacaoMotivoDescontoType motivoDesconto) {
		this.motivoDesconto = motivoDesconto;
	}

	public void setDiasDesconto(Integer diasDesconto) {
		this.diasDesconto = diasDesconto;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Integer getIdValeAlimentacaoMotivoDesconto() {
		return idValeAlimentacaoMotivoDesconto;
	}

	public void setIdValeAlimentacaoMotivoDesconto(Integer idValeAlimentacaoMotivoDesconto) {
		this.idValeAlimentacaoMotivoDesconto = idValeAlimentacaoMotivoDesconto;
	}
}
