/*
 * Holds everything the DIRF/EFD-Reinf output needs for one natural-person beneficiary:
 * identification, the monthly value records, the alimony (INFPA) records, the set of supplementary
 * pension entities, the RIO record and the serious-illness report date. Every collection starts
 * empty, and each getter returns the live collection, so builders add to it in place instead of
 * calling a setter.
 */
package es.solbetra.controlador.remessa.dirfesocial.dto;

import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Beneficiário pessoa física do declarante: identificação, registros de valores, pensão
 * alimentícia (INFPA), rendimentos isentos outros (RIO), previdência complementar e a data do
 * laudo de moléstia grave.
 */
public class RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO {
	/**
	 * The person entity this beneficiary was built from; cpf and nome are kept in separate fields
	 * and are not read from it.
	 */
	private SrhPessoaFisicaModel pessoaFisica;
	/**
	 * Stays null when the person has no "other" exempt income in the year, so callers must check
	 * for null before reading it.
	 */
	private RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO rio;
	private List<String> listaNaturezaRendimento = new ArrayList<String>();
	/**
	 * Value records such as RTRT, RTIRF, RIP65 and RIMOG. Later steps look them up by identifier
	 * and change them in place, for example when exempt amounts are taken off RTRT.
	 */
	private List<RemessaDirfEsocialValorMensalDTO> itens = new ArrayList<RemessaDirfEsocialValorMensalDTO>();
	/**
	 * A HashSet, so entities with the same CNPJ collapse into one entry, because equality for that
	 * DTO uses only the CNPJ.
	 */
	private Set<RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO> setPrevidenciaComplementar = new HashSet<RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO>();
	/**
	 * One INFPA record per alimony recipient, each carrying its own RTPA values.
	 */
	private List<RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO> itensRTPA = new ArrayList<RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO>();
	private String cpf;
	private String nome;
	private String indicadorIdentificacaoPrevidenciaComplementar;
	private String indicadorIdentificacaoAlimento;
	/**
	 * Null when there is no serious-illness report.
	 */
	private Date dataAtribuidaPeloLaudoDaMolestiaGrave;

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO getRio() {
		return rio;
	}

	public List<String> getListaNaturezaRendimento() {
		return listaNaturezaRendimento;
	}

	public List<RemessaDirfEsocialValorMensalDTO> getItens() {
		return itens;
	}

	public Set<RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO> getSetPrevidenciaComplementar() {
		return setPrevidenciaComplementar;
	}

	public List<RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO> getItensRTPA() {
		return itensRTPA;
	}

	public String getCpf() {
		return cpf;
	}

	public String getNome() {
		return nome;
	}

	public String getIndicadorIdentificacaoPrevidenciaComplementar() {
		return indicadorIdentificacaoPrevidenciaComplementar;
	}

	public String getIndicadorIdentificacaoAlimento() {
		return indicadorIdentificacaoAlimento;
	}

	public Date getDataAtribuidaPeloLaudoDaMolestiaGrave() {
		return dataAtribuidaPeloLaudoDaMolestiaGrave;
	}

	/**
	 * Replaces the live set. Passing null makes the getter return null instead of an empty set.
	 */
	public void setSetPrevidenciaComplementar(Set<RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO> setPrevidenciaComplementar) {
		this.setPrevidenciaComplementar = setPrevidenciaComplementar;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setPessoaFisica(SrhPessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public void setIndicadorIdentificacaoPrevidenciaComplementar(String indicadorIdentificacaoPrevidenciaComplementar) {
		this.indicadorIdentificacaoPrevidenciaComplementar = indicadorIdentificacaoPrevidenciaComplementar;
	}

	/**
	 * Replaces the live list. Passing null makes the getter return null.
	 */
	public void setListaNaturezaRendimento(List<String> listaNaturezaRendimento) {
		this.listaNaturezaRendimento = listaNaturezaRendimento;
	}

	public void setRio(RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO rio) {
		this.rio = rio;
	}

	public void setIndicadorIdentificacaoAlimento(String indicadorIdentificacaoAlimento) {
		this.indicadorIdentificacaoAlimento = indicadorIdentificacaoAlimento;
	}

	public void setDataAtribuidaPeloLaudoDaMolestiaGrave(Date dataAtribuidaPeloLaudoDaMolestiaGrave) {
		this.dataAtribuidaPeloLaudoDaMolestiaGrave = dataAtribuidaPeloLaudoDaMolestiaGrave;
	}

	/**
	 * Replaces the INFPA list as a whole. Entries added earlier through the getter to the old list
	 * are dropped.
	 */
	public void setItensRTPA(List<RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO> itensRTPA) {
		this.itensRTPA = itensRTPA;
	}

	/**
	 * Replaces the value records as a whole. Entries added earlier through the getter to the old
	 * list are dropped.
	 */
	public void setItens(List<RemessaDirfEsocialValorMensalDTO> itens) {
		this.itens = itens;
	}
}
