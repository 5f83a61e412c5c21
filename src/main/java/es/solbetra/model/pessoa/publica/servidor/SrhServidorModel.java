/*
 * Maps a servidor onto the inherited public-person state and adds admission, eSocial and RAIS
 * data, audit fields and the history of adicional de tempo de serviço rows. Several getters
 * override the base ones, so code holding an SrhPessoaPublicaModel sees this servidor's nomination
 * date, contract end, RAIS types and occupation, while the salary level is not stored here but
 * taken from the inherited history. setDtExercicio has no field of its own and writes the
 * inherited start date; getNrInscFormatado and getDataTerminoContratoFormatada turn stored values
 * into display text.
 */
package es.solbetra.model.pessoa.publica.servidor;

import es.brucutu.utils.Formatter;
import es.brucutu.utils.TreatDate;
import es.model.sgpm.model.CboOcupacaoModel;
import es.solbetra.model.SrhGrupoAvaliacaoModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpAdmissaoRaisType;
import es.solbetra.types.TpIndicativoModalidadeContratacaoAprendizType;
import es.solbetra.types.TpInscricaoEsocialType;
import es.solbetra.types.TpVinculoRaisType;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The persistent class for the SRH_SERVIDOR database table.
 */
@Entity
@Table(name = "SRH_SERVIDOR")
public class SrhServidorModel extends SrhPessoaPublicaModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Inverse side of the servidor field on SrhServidorAtsModel; rows join this list only through
	 * that field.
	 */
	@OneToMany(mappedBy = "servidor")
	private Collection<SrhServidorAtsModel> servidorAtsCollection;

	private String nrFicha;

	private Integer numeroProcessoAdmissao;

	private Integer exercicioProcessoAdmissao;

	/**
	 * The creation and update stamps and logins have getters only, so this class only reads them
	 * from the row and never sets them.
	 */
	private Timestamp dataCriacao;

	private Timestamp dataAtualizacao;

	private String loginCriador;

	private String loginAtualizador;

	/**
	 * Every enum field here is stored by ordinal, so the order of the constants in these enums is
	 * part of the stored data.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpIndicativoModalidadeContratacaoAprendizType indAprend;

	@Enumerated(EnumType.ORDINAL)
	private TpInscricaoEsocialType tpInsc;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAJURIDICAATIVIDADEPRATICA")
	private SrhPessoaJuridicaModel pessoaJuridicaAtividadePratica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDGRUPOAVALIACAO")
	private SrhGrupoAvaliacaoModel grupoAvaliacao;

	private Date dtNomeacao;

	private Date dataTerminoContrato;

	/**
	 * Kept as text so the leading zeros of a CPF or CNPJ survive; tpInsc tells which of the two it
	 * is.
	 */
	private String nrInsc;

	@Enumerated(EnumType.ORDINAL)
	private TpAdmissaoRaisType tpAdmissaoRais;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDOCUPACAO")
	private CboOcupacaoModel ocupacao;

	@Enumerated(EnumType.ORDINAL)
	private TpVinculoRaisType tpVinculoRais;

	public Collection<SrhServidorAtsModel> getServidorAtsCollection() {
		return servidorAtsCollection;
	}

	public void setNrFicha(String nrFicha) {
		this.nrFicha = nrFicha;
	}

	public void setDtNomeacao(Date dtNomeacao) {
		this.dtNomeacao = dtNomeacao;
	}

	/** The start in office is the admission date that the base class and the queries read (dataInicio). */
	public void setDtExercicio(Date dtExercicio) {
		// With no own field, the value lives only in the inherited start date.
		setDataInicio(dtExercicio);
	}

	public void setDataTerminoContrato(Date dataTerminoContrato) {
		this.dataTerminoContrato = dataTerminoContrato;
	}

	public void setIndAprend(TpIndicativoModalidadeContratacaoAprendizType indAprend) {
		this.indAprend = indAprend;
	}

	public void setTpInsc(TpInscricaoEsocialType tpInsc) {
		this.tpInsc = tpInsc;
	}

	public void setNrInsc(String nrInsc) {
		this.nrInsc = nrInsc;
	}

	public void setPessoaJuridicaAtividadePratica(SrhPessoaJuridicaModel pessoaJuridicaAtividadePratica) {
		this.pessoaJuridicaAtividadePratica = pessoaJuridicaAtividadePratica;
	}

	public void setTpAdmissaoRais(TpAdmissaoRaisType tpAdmissaoRais) {
		this.tpAdmissaoRais = tpAdmissaoRais;
	}

	public void setOcupacao(CboOcupacaoModel ocupacao) {
		this.ocupacao = ocupacao;
	}

	@Override
	public Date getDtNomeacao() {
		return dtNomeacao;
	}

	@Override
	public Date getDataTerminoContrato() {
		return dataTerminoContrato;
	}

	@Override
	public TpAdmissaoRaisType getTpAdmissaoRais() {
		return tpAdmissaoRais;
	}

	@Override
	public TpVinculoRaisType getTpVinculoRais() {
		return tpVinculoRais;
	}

	@Override
	public CboOcupacaoModel getOcupacao() {
		return ocupacao;
	}

	/** The salary level of the latest change in the history. */
	@Override
	public SrhNivelSalarialModel getNivelSalarial() {
		// Not a stored field: the value comes from the inherited getNivelSalarialVigente.
		return getNivelSalarialVigente();
	}

	public String getNrFicha() {
		return nrFicha;
	}

	public Integer getNumeroProcessoAdmissao() {
		return numeroProcessoAdmissao;
	}

	public Integer getExercicioProcessoAdmissao() {
		return exercicioProcessoAdmissao;
	}

	public Timestamp getDataCriacao() {
		return dataCriacao;
	}

	public Timestamp getDataAtualizacao() {
		return dataAtualizacao;
	}

	public String getLoginCriador() {
		return loginCriador;
	}

	public String getLoginAtualizador() {
		return loginAtualizador;
	}

	public TpIndicativoModalidadeContratacaoAprendizType getIndAprend() {
		return indAprend;
	}

	public TpInscricaoEsocialType getTpInsc() {
		return tpInsc;
	}

	/** The registration number with the CNPJ or CPF mask of its kind. */
	public String getNrInscFormatado() {
		// A null number returns null before the type is looked at.
		if (nrInsc == null) {
			return null;
		}
		// The constant is the receiver of equals, so a null tpInsc falls through to the raw number
		// instead of throwing.
		if (TpInscricaoEsocialType.CNPJ.equals(tpInsc)) {
			return Formatter.maskForCnpj(nrInsc);
		}
		if (TpInscricaoEsocialType.CPF.equals(tpInsc)) {
			return Formatter.maskForCpf(nrInsc);
		}
		// Any other type, or none, gets the number unmasked. Example: tpInsc CPF with nrInsc set
		// goes to maskForCpf, while a null tpInsc returns nrInsc as stored.
		return nrInsc;
	}

	public SrhPessoaJuridicaModel getPessoaJuridicaAtividadePratica() {
		return pessoaJuridicaAtividadePratica;
	}

	/** "dd/MM/yyyy". */
	public String getDataTerminoContratoFormatada() {
		// The null check returns null for a missing end date instead of passing it to the
		// formatter.
		return dataTerminoContrato == null ? null : TreatDate.formatar(dataTerminoContrato);
	}

	public SrhGrupoAvaliacaoModel getGrupoAvaliacao() {
		return grupoAvaliacao;
	}

	public void setGrupoAvaliacao(SrhGrupoAvaliacaoModel grupoAvaliacao) {
		this.grupoAvaliacao = grupoAvaliacao;
	}

	public void setTpVinculoRais(TpVinculoRaisType tpVinculoRais) {
		this.tpVinculoRais = tpVinculoRais;
	}

	public void setNumeroProcessoAdmissao(Integer numeroProcessoAdmissao) {
		this.numeroProcessoAdmissao = numeroProcessoAdmissao;
	}

	public void setExercicioProcessoAdmissao(Integer exercicioProcessoAdmissao) {
		this.exercicioProcessoAdmissao = exercicioProcessoAdmissao;
	}

	/**
	 * Replaces only the in-memory collection; the stored links stay as the servidor field of each
	 * SrhServidorAtsModel sets them.
	 */
	public void setServidorAtsCollection(Collection<SrhServidorAtsModel> servidorAtsCollection) {
		this.servidorAtsCollection = servidorAtsCollection;
	}
}
