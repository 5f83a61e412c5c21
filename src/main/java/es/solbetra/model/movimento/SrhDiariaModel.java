/*
 * Persists a per-diem entry for a public servant: a date, a quantity, a unit value and a total
 * value. Two getters render the date and the unit value as Brazilian-formatted text for display,
 * and they return null when the source field is null. Nothing here derives valor from quantidade
 * and valorUnitario, so all three are stored as given.
 */
package es.solbetra.model.movimento;

import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNumber;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_DIARIA database table.
 */
@Entity
@Table(name = "SRH_DIARIA")
public class SrhDiariaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhDiariaModel")
	@GenericGenerator(name = "inc_SrhDiariaModel", strategy = "increment")
	private Integer idDiaria;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	private Date data;

	private BigDecimal quantidade;

	/**
	 * No setter; set only when the row is loaded.
	 */
	private BigDecimal valor;

	private BigDecimal valorUnitario;

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setValorUnitario(BigDecimal valorUnitario) {
		this.valorUnitario = valorUnitario;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Date getData() {
		return data;
	}

	/** "1.234,56". */
	public String getValorUnitarioFormatado() {
		// The BigDecimal goes through doubleValue first, so digits beyond double precision are
		// rounded before formatting.
		return valorUnitario == null ? null : TreatNumber.getDoubleFormatBR(valorUnitario.doubleValue());
	}

	/** "dd/MM/yyyy". */
	public String getDataFormatada() {
		// A null date gives null text rather than an exception.
		return data == null ? null : TreatDate.formatar(data);
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public Integer getIdDiaria() {
		return idDiaria;
	}

	public void setIdDiaria(Integer idDiaria) {
		this.idDiaria = idDiaria;
	}

	public BigDecimal getValorUnitario() {
		return valorUnitario;
	}
}
