/*
 * Maps a bank representative as a numeric codigo linked to the legal entity behind it. The legal
 * entity has a getter but no setter, so it is only set by JPA from IDPESSOAJURIDICA.
 */
package es.solbetra.model.consignacao;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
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
 * The persistent class for the SRH_REPRESENTANTEBANCARIO database table.
 */
@Entity
@Table(name = "SRH_REPRESENTANTEBANCARIO")
public class SrhRepresentanteBancarioModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from Hibernate's increment strategy: the table's current maximum plus one, counted
	 * in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRepresentanteBancarioModel")
	@GenericGenerator(name = "inc_SrhRepresentanteBancarioModel", strategy = "increment")
	private Integer idRepresentanteBancario;

	/**
	 * Integer rather than int, so an unset codigo stays null instead of 0.
	 */
	private Integer codigo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAJURIDICA")
	private SrhPessoaJuridicaModel pessoaJuridica;

	public SrhPessoaJuridicaModel getPessoaJuridica() {
		return pessoaJuridica;
	}

	public Integer getIdRepresentanteBancario() {
		return idRepresentanteBancario;
	}

	public void setIdRepresentanteBancario(Integer idRepresentanteBancario) {
		this.idRepresentanteBancario = idRepresentanteBancario;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}
}
