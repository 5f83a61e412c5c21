/*
 * Maps one consignment installment from a bank representative's file. It holds the person, the
 * SrhArquivoConsignacaoRepBancarioModel file, the SrhVerbaModel it is posted under, the contract
 * number and value, and which installment out of how many this row carries. Only the id and person
 * have setters. The other fields are filled by JPA directly, because the mapping annotations sit
 * on fields.
 */
package es.solbetra.model.consignacao;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhVerbaModel;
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
 * The persistent class for the SRH_CONSIGNACAOREPBANCARIO database table.
 */
@Entity
@Table(name = "SRH_CONSIGNACAOREPBANCARIO")
public class SrhConsignacaoRepBancarioModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhConsignacaoRepBancarioModel")
	@GenericGenerator(name = "inc_SrhConsignacaoRepBancarioModel", strategy = "increment")
	private Integer idConsignacaoRepBancario;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDARQUIVO")
	private SrhArquivoConsignacaoRepBancarioModel arquivo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * Kept as text, so any leading zeros in the contract number survive.
	 */
	private String nrContrato;

	private BigDecimal vlContrato;

	/**
	 * numParcela and totalParcelas are stored as given, and nothing here ties one to the other.
	 */
	private Integer numParcela;

	private Integer totalParcelas;

	/**
	 * This is separate from vlContrato. Both are BigDecimal, so compare them with compareTo rather
	 * than equals, since equals also compares scale.
	 */
	private BigDecimal valor;

	public SrhArquivoConsignacaoRepBancarioModel getArquivo() {
		return arquivo;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public String getNrContrato() {
		return nrContrato;
	}

	public BigDecimal getVlContrato() {
		return vlContrato;
	}

	public Integer getNumParcela() {
		return numParcela;
	}

	public Integer getTotalParcelas() {
		return totalParcelas;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Integer getIdConsignacaoRepBancario() {
		return idConsignacaoRepBancario;
	}

	public void setIdConsignacaoRepBancario(Integer idConsignacaoRepBancario) {
		this.idConsignacaoRepBancario = idConsignacaoRepBancario;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}
}
