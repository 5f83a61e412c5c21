/*
 * Links a health plan to an SrhVerbaModel for copayment and to a TipoPessoaVerbaPlanoSaudeType
 * value, as a JPA entity on SRH_PLANOSAUDEVERBACOPARTICIPACAO. Its planoSaude field owns the
 * IDPLANOSAUDE foreign key behind SrhPlanoSaudeModel.verbasCoparticipacao. Only the id has a
 * setter, so the other fields here are filled only by Hibernate when rows are loaded.
 */
package es.solbetra.model.planosaude;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TipoPessoaVerbaPlanoSaudeType;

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
 * The persistent class for the SRH_PLANOSAUDEVERBACOPARTICIPACAO database table.
 */
@Entity
@Table(name = "SRH_PLANOSAUDEVERBACOPARTICIPACAO")
public class SrhPlanoSaudeVerbaCoparticipacaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPlanoSaudeVerbaCoparticipacaoModel")
	@GenericGenerator(name = "inc_SrhPlanoSaudeVerbaCoparticipacaoModel", strategy = "increment")
	private Integer idPlanoSaudeVerbaCoparticipacao;

	/**
	 * Stored as the constant's position in TipoPessoaVerbaPlanoSaudeType. Reordering that enum
	 * would change what saved rows mean, for both this table and the refund table.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TipoPessoaVerbaPlanoSaudeType tipoPessoa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * This is the owning side of the plan's verbasCoparticipacao list. The plan reads its copay
	 * items by matching this column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPLANOSAUDE")
	private SrhPlanoSaudeModel planoSaude;

	public TipoPessoaVerbaPlanoSaudeType getTipoPessoa() {
		return tipoPessoa;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public Integer getIdPlanoSaudeVerbaCoparticipacao() {
		return idPlanoSaudeVerbaCoparticipacao;
	}

	public void setIdPlanoSaudeVerbaCoparticipacao(Integer idPlanoSaudeVerbaCoparticipacao) {
		this.idPlanoSaudeVerbaCoparticipacao = idPlanoSaudeVerbaCoparticipacao;
	}
}
