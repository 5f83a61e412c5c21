/*
 * Maps a natural person row in SRH_PESSOAFISICA on top of the inherited PessoaFisicaModel, adding
 * work card, parentage, nationality, disability and related fields plus links to family members
 * and alimony beneficiaries. Race is stored as a raw Integer but read and written as TpRacaType
 * through its accessors. The dependant queries first check that a family list is present, then
 * hand the whole list and a reference date to DependentesIRRF or DependentesSalarioFamilia, which
 * pick the members. Equality and hashing depend only on the inherited getCodPessoa.
 */
package es.solbetra.model.pessoa;

import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.ValidaDocumento;
import es.model.sgpm.model.CidadeModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaFisicaEnderecoExteriorModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.model.util.DependentesIRRF;
import es.solbetra.model.util.DependentesSalarioFamilia;
import es.solbetra.types.IsRendaPropriaType;
import es.solbetra.types.TpDeficienciaType;
import es.solbetra.types.TpNacionalidadeType;
import es.solbetra.types.TpPessoaFisicaCondicaoIngressoType;
import es.solbetra.types.TpPessoaFisicaTempoResidenciaType;
import es.solbetra.types.TpRacaType;
import es.solbetra.types.TpSanguineoType;
import es.solbetra.types.TpSimNaoType;

import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "SRH_PESSOAFISICA")
public class SrhPessoaFisicaModel extends PessoaFisicaModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Length limits such as this 11 only reject longer values when Bean Validation runs; they do
	 * not trim or pad the stored string.
	 */
	@Length(max = 11)
	private String nrPisPasep;

	@Length(max = 15)
	private String nrCarteiraTrabalho;

	@Length(max = 5)
	private String nrCarteiraTrabalhoSerie;

	@Length(max = 2)
	private String dsCarteiraTrabalhoUf;

	@NotNull
	private Integer tpRaca;// no bean é TpRacaType

	/**
	 * ORDINAL stores the constant's position, so inserting or reordering TpDeficienciaType
	 * constants changes what existing rows mean; the same holds for every ORDINAL enum field
	 * below.
	 */
	@NotNull
	@Enumerated(EnumType.ORDINAL)
	private TpDeficienciaType tpDeficiencia;

	@Enumerated(EnumType.ORDINAL)
	private IsRendaPropriaType isRendaPropria;

	@Enumerated(EnumType.ORDINAL)
	private TpSanguineoType tpSanguineo;

	/**
	 * Lazy, so the city is loaded on first access rather than with the person.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODCIDADENASCIMENTO", referencedColumnName = "CODCIDADE")
	private CidadeModel cidadeNascimento;

	@Length(max = 60)
	private String nmPai;

	@Length(max = 60)
	private String nmMae;

	@Enumerated(EnumType.ORDINAL)
	private TpNacionalidadeType tipoNacionalidade;

	private Date dataExpCtps;

	/**
	 * Inverse side of the pessoa link on SrhPessoaFamiliaModel; JPA writes the relation from that
	 * side, so adding to this list alone saves no link. All dependant methods below read this
	 * list.
	 */
	@OneToMany(mappedBy = "pessoa")
	private List<SrhPessoaFamiliaModel> familia;

	/**
	 * Inverse side of responsavel on the beneficiary; same rule as the family list.
	 */
	@OneToMany(mappedBy = "responsavel")
	private List<SrhBeneficiarioPensaoAlimenticiaModel> beneficiariosPensaoAlimenticia;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType tipoCotaDeficiencia;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType autorizaNomeSocial;

	@Enumerated(EnumType.ORDINAL)
	private TpPessoaFisicaTempoResidenciaType tipoTempoResidencia;

	@Enumerated(EnumType.ORDINAL)
	private TpPessoaFisicaCondicaoIngressoType tipoCondicaoIngresso;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAFISICAENDEXTERIOR")
	private SrhPessoaFisicaEnderecoExteriorModel enderecoExterior;

	private Date dataCasamento;

	/**
	 * Converts the stored number back through TpRacaType.getType; a null column yields null
	 * instead of reaching getType.
	 */
	public TpRacaType getTpRaca() {
		if (this.tpRaca == null) {
			return null;
		}
		return TpRacaType.getType(this.tpRaca);
	}

	/**
	 * Null clears the column; otherwise the type's getValue number is stored, the inverse of
	 * getTpRaca.
	 */
	public void setTpRaca(TpRacaType tpRaca) {
		if (tpRaca == null) {
			this.tpRaca = null;
			return;
		}
		this.tpRaca = tpRaca.getValue();
	}

	public String getNrPisPasep() {
		return nrPisPasep;
	}

	public void setNrPisPasep(String nrPisPasep) {
		this.nrPisPasep = nrPisPasep;
	}

	public String getNrCarteiraTrabalho() {
		return nrCarteiraTrabalho;
	}

	public void setNrCarteiraTrabalho(String nrCarteiraTrabalho) {
		this.nrCarteiraTrabalho = nrCarteiraTrabalho;
	}

	/**
	 * Static, so it needs no instance. Returns false when either argument is blank or when
	 * ValidaDocumento rejects the CPF; only after both checks pass are the two values run through
	 * TrataNumero.soNumero and compared, so the result is true exactly when the two normalised
	 * forms are equal. Example: a blank card number returns false before the CPF is even
	 * validated.
	 */
	public static boolean isCtpsDigital(String nrCarteiraTrabalho, String cpf) {
		if (StringUtils.isBlank(nrCarteiraTrabalho) || StringUtils.isBlank(cpf)) {
			return false;
		}
		if (!ValidaDocumento.ehCpfValido(cpf)) {
			return false;
		}
		return TrataNumero.soNumero(nrCarteiraTrabalho).equals(TrataNumero.soNumero(cpf));
	}
	public String getNrCarteiraTrabalhoSerie() {
		return nrCarteiraTrabalhoSerie;
	}

	public void setNrCarteiraTrabalhoSerie(String nrCarteiraTrabalhoSerie) {
		this.nrCarteiraTrabalhoSerie = nrCarteiraTrabalhoSerie;
	}

	public String getDsCarteiraTrabalhoUf() {
		return dsCarteiraTrabalhoUf;
	}

	public void setDsCarteiraTrabalhoUf(String dsCarteiraTrabalhoUf) {
		this.dsCarteiraTrabalhoUf = dsCarteiraTrabalhoUf;
	}

	public TpDeficienciaType getTpDeficiencia() {
		return tpDeficiencia;
	}

	public void setTpDeficiencia(TpDeficienciaType tpDeficiencia) {
		this.tpDeficiencia = tpDeficiencia;
	}

	public IsRendaPropriaType getIsRendaPropria() {
		return isRendaPropria;
	}

	public void setIsRendaPropria(IsRendaPropriaType isRendaPropria) {
		this.isRendaPropria = isRendaPropria;
	}

	public TpSanguineoType getTpSanguineo() {
		return tpSanguineo;
	}

	public void setTpSanguineo(TpSanguineoType tpSanguineo) {
		this.tpSanguineo = tpSanguineo;
	}

	public CidadeModel getCidadeNascimento() {
		return cidadeNascimento;
	}

	public void setCidadeNascimento(CidadeModel cidadeNascimento) {
		this.cidadeNascimento = cidadeNascimento;
	}

	public String getNmPai() {
		return nmPai;
	}

	public void setNmPai(String nmPai) {
		this.nmPai = nmPai;
	}

	public String getNmMae() {
		return nmMae;
	}

	public void setNmMae(String nmMae) {
		this.nmMae = nmMae;
	}

	public List<SrhPessoaFamiliaModel> getPessoaFamiliaCollection() {
		return familia;
	}

	public void setPessoaFamiliaCollection(List<SrhPessoaFamiliaModel> pessoaFamiliaCollection) {
		this.familia = pessoaFamiliaCollection;
	}

	/**
	 * True only for a non-null, non-empty family list; it counts every member, not just qualifying
	 * dependants, so it acts as the precondition for the methods below rather than as a dependant
	 * count.
	 */
	public boolean isPossuiDependentes() {
		return this.familia != null && !this.familia.isEmpty();
	}

	/**
	 * Turns the null that getDependentesIRRF returns for a person without family into 0, so
	 * callers always get a number; otherwise it is the size of the filtered list.
	 */
	public Integer getQuantidadeDependentesIRRF(Date dataBase) {
		List<SrhPessoaFamiliaModel> dependentesIRRF = this.getDependentesIRRF(dataBase);
		if (dependentesIRRF != null) {
			return dependentesIRRF.size();
		}
		return 0;
	}

	/**
	 * Recupera a lista de dependentes da Calculadora IRRF.
	 * 
	 * @param dataBase
	 * @return List<SrhPessoaFamiliaModel>
	 **/
	public List<SrhPessoaFamiliaModel> getDependentesIRRF(Date dataBase) {
		// Returns null, not an empty list, when no family is recorded; a fresh DependentesIRRF
		// filters the family against dataBase on each call.
		if (!isPossuiDependentes()) {
			return null;
		}
		return new DependentesIRRF().getDependentesIRRF(this.getPessoaFamiliaCollection(), dataBase);
	}

	/**
	 * Same null-to-0 rule as the IRRF count, applied to the salario familia filter.
	 */
	public Integer getQuantidadeDependentesSalarioFamilia(Date dataBase) {
		List<SrhPessoaFamiliaModel> dependentesSalarioFamilia = this.getDependentesSalarioFamilia(dataBase);
		if (dependentesSalarioFamilia != null) {
			return dependentesSalarioFamilia.size();
		}
		return 0;
	}

	/**
	 * Recupera a lista de dependentes da Calculadora de Salário Família.
	 * 
	 * @param dataBase
	 * @return List<SrhPessoaFamiliaModel>
	 **/
	public List<SrhPessoaFamiliaModel> getDependentesSalarioFamilia(Date dataBase) {
		if (!isPossuiDependentes()) {
			return null;
		}
		return new DependentesSalarioFamilia().getDependentesSalarioFamilia(this.getPessoaFamiliaCollection(),
				dataBase);
	}

	/**
	 * Null when no family is recorded; otherwise DependentesSalarioFamilia.recuperaConjuge picks
	 * from the full family list.
	 */
	public SrhPessoaFamiliaModel getDependentesConjuge() {
		if (!isPossuiDependentes()) {
			return null;
		}
		return new DependentesSalarioFamilia().recuperaConjuge(this.getPessoaFamiliaCollection());
	}

	public List<SrhBeneficiarioPensaoAlimenticiaModel> getBeneficiariosPensaoAlimenticia() {
		return beneficiariosPensaoAlimenticia;
	}

	public void setBeneficiariosPensaoAlimenticia(
			List<SrhBeneficiarioPensaoAlimenticiaModel> beneficiariosPensaoAlimenticia) {
		this.beneficiariosPensaoAlimenticia = beneficiariosPensaoAlimenticia;
	}

	/**
	 * True only when the beneficiary list is present and non-empty; it reads through the getter,
	 * so an override of getBeneficiariosPensaoAlimenticia changes the result.
	 */
	public boolean isPossuiBeneficiarios() {
		return this.getBeneficiariosPensaoAlimenticia() != null && !this.getBeneficiariosPensaoAlimenticia().isEmpty();
	}

	@Override
	public int hashCode() {
		// Hashes only the inherited person code, keeping it consistent with equals. Example:
		// without a code the result is 31 * 1 + 0 = 31, shared by every unsaved person; with a
		// code it is 31 plus the code's hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.getCodPessoa() == null) ? 0 : this.getCodPessoa().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof lets subclasses compare equal to this class by code, and a null obj fails it
		// and gets false. An instance without a code equals only itself; one with a code matches
		// any SrhPessoaFisicaModel whose getCodPessoa is equal, and a null code on the other side
		// gives false.
		if (obj instanceof SrhPessoaFisicaModel) {
			if (this.getCodPessoa() == null) {
				return this == obj;
			}
			return this.getCodPessoa().equals(((SrhPessoaFisicaModel) obj).getCodPessoa());
		}
		return Boolean.FALSE;
	}

	public TpNacionalidadeType getTipoNacionalidade() {
		return tipoNacionalidade;
	}

	public void setTipoNacionalidade(TpNacionalidadeType tipoNacionalidade) {
		this.tipoNacionalidade = tipoNacionalidade;
	}

	public Date getDataExpCtps() {
		return dataExpCtps;
	}

	public void setDataExpCtps(Date dataExpCtps) {
		this.dataExpCtps = dataExpCtps;
	}

	public TpSimNaoType getTipoCotaDeficiencia() {
		return tipoCotaDeficiencia;
	}

	public void setTipoCotaDeficiencia(TpSimNaoType tipoCotaDeficiencia) {
		this.tipoCotaDeficiencia = tipoCotaDeficiencia;
	}

	public TpSimNaoType getAutorizaNomeSocial() {
		return autorizaNomeSocial;
	}

	public void setAutorizaNomeSocial(TpSimNaoType autorizaNomeSocial) {
		this.autorizaNomeSocial = autorizaNomeSocial;
	}

	public TpPessoaFisicaTempoResidenciaType getTipoTempoResidencia() {
		return tipoTempoResidencia;
	}

	public void setTipoTempoResidencia(TpPessoaFisicaTempoResidenciaType tipoTempoResidencia) {
		this.tipoTempoResidencia = tipoTempoResidencia;
	}

	public TpPessoaFisicaCondicaoIngressoType getTipoCondicaoIngresso() {
		return tipoCondicaoIngresso;
	}

	public void setTipoCondicaoIngresso(TpPessoaFisicaCondicaoIngressoType tipoCondicaoIngresso) {
		this.tipoCondicaoIngresso = tipoCondicaoIngresso;
	}

	public SrhPessoaFisicaEnderecoExteriorModel getEnderecoExterior() {
		return enderecoExterior;
	}

	public void setEnderecoExterior(SrhPessoaFisicaEnderecoExteriorModel enderecoExterior) {
		this.enderecoExterior = enderecoExterior;
	}

	public Date getDataCasamento() {
		return dataCasamento;
	}

	public void setDataCasamento(Date dataCasamento) {
		this.dataCasamento = dataCasamento;
	}
}
