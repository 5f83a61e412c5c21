/*
 * Maps a supplementary pension agreement row in SRH_RPCGENERICO: owning entity, layout type,
 * description, the pension entity as a legal person, an active flag and the competence where
 * validity starts. The sponsor, participants and verba records point back at this row through
 * their own rpcGenerico field, so those links are saved from their side. Any subclass gets its own
 * table joined to this one by key under the JOINED strategy. Equality and hashing use only
 * idRpcGenerico.
 */
package es.solbetra.model.rpcgenerico;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.types.TpRpcLayoutConvenioType;
import es.solbetra.types.TpSimNaoType;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "SRH_RPCGENERICO")
@Inheritance(strategy = InheritanceType.JOINED)
public class SrhRegimePrevidenciaComplementarGenericoModel extends BaseSrhModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy assigns the current maximum plus one in memory, so the id
	 * stays null until the entity is persisted.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRegimePrevidenciaComplementarGenericoModel")
	@GenericGenerator(name = "inc_SrhRegimePrevidenciaComplementarGenericoModel", strategy = "increment")
	private Integer idRpcGenerico;

	/**
	 * Lazy, unlike the other two required links below, which keep the ManyToOne default of eager
	 * loading.
	 */
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * ORDINAL storage: the column holds the constant's position, so the order of
	 * TpRpcLayoutConvenioType constants must not change; the same applies to ativo.
	 */
	@NotNull
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "TPLAYOUTCONVENIO")
	private TpRpcLayoutConvenioType tpLayoutConvenio;

	@NotNull
	@Length(max = 100)
	@Column(name = "DSCONVENIO")
	private String descricaoConvenio;

	@NotNull
	@ManyToOne
	@JoinColumn(name = "IDPESSOAJURIDICAENTIDADEPREV")
	private SrhPessoaJuridicaModel entidadePrevComplementar;

	@NotNull
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType ativo;

	@NotNull
	@ManyToOne
	@JoinColumn(name = "IDCOMPETENCIAINICIOVIGENCIA")
	private SrhCompetenciaModel competenciaInicioVigencia;

	/**
	 * Inverse side, mapped by rpcGenerico on the sponsor; setting it here without setting that
	 * field saves no link. The two lists below follow the same rule.
	 */
	@OneToOne(mappedBy = "rpcGenerico")
	private SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel patrocinador;

	@OneToMany(mappedBy = "rpcGenerico")
	private List<SrhRegimePrevidenciaComplementarGenericoParticipanteModel> participantes;

	@OneToMany(mappedBy = "rpcGenerico")
	private List<SrhRegimePrevidenciaComplementarGenericoVerbaModel> verbas;

	public Integer getIdRpcGenerico() {
		return idRpcGenerico;
	}

	public void setIdRpcGenerico(Integer idRpcGenerico) {
		this.idRpcGenerico = idRpcGenerico;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public TpRpcLayoutConvenioType getTpLayoutConvenio() {
		return tpLayoutConvenio;
	}

	public void setTpLayoutConvenio(TpRpcLayoutConvenioType tpLayoutConvenio) {
		this.tpLayoutConvenio = tpLayoutConvenio;
	}

	public String getDescricaoConvenio() {
		return descricaoConvenio;
	}

	public void setDescricaoConvenio(String descricaoConvenio) {
		this.descricaoConvenio = descricaoConvenio;
	}

	public SrhPessoaJuridicaModel getEntidadePrevComplementar() {
		return entidadePrevComplementar;
	}

	public void setEntidadePrevComplementar(SrhPessoaJuridicaModel entidadePrevComplementar) {
		this.entidadePrevComplementar = entidadePrevComplementar;
	}

	public TpSimNaoType getAtivo() {
		return ativo;
	}

	public void setAtivo(TpSimNaoType ativo) {
		this.ativo = ativo;
	}

	public SrhCompetenciaModel getCompetenciaInicioVigencia() {
		return competenciaInicioVigencia;
	}

	public void setCompetenciaInicioVigencia(SrhCompetenciaModel competenciaInicioVigencia) {
		this.competenciaInicioVigencia = competenciaInicioVigencia;
	}

	public SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel getPatrocinador() {
		return patrocinador;
	}

	public void setPatrocinador(SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel patrocinador) {
		this.patrocinador = patrocinador;
	}

	public List<SrhRegimePrevidenciaComplementarGenericoParticipanteModel> getParticipantes() {
		return participantes;
	}

	public void setParticipantes(List<SrhRegimePrevidenciaComplementarGenericoParticipanteModel> participantes) {
		this.participantes = participantes;
	}

	public List<SrhRegimePrevidenciaComplementarGenericoVerbaModel> getVerbas() {
		return verbas;
	}

	public void setVerbas(List<SrhRegimePrevidenciaComplementarGenericoVerbaModel> verbas) {
		this.verbas = verbas;
	}

	@Override
	public int hashCode() {
		// A null id hashes to 31, so every unsaved agreement shares one hash; after persist the
		// hash changes, so add instances to hash-based collections only once the id is set.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idRpcGenerico == null) ? 0 : idRpcGenerico.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// The getClass comparison means a subclass instance never equals a base instance with the
		// same id. Two instances of the same class that both lack an id compare equal, since the
		// null branch only checks that the other id is also null.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SrhRegimePrevidenciaComplementarGenericoModel other = (SrhRegimePrevidenciaComplementarGenericoModel) obj;
		if (idRpcGenerico == null) {
			if (other.idRpcGenerico != null)
				return false;
		} else if (!idRpcGenerico.equals(other.idRpcGenerico))
			return false;
		return true;
	}
}
