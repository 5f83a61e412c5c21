package es.solbetra.controlador.remessa.dirfesocial.dto;

import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import java.util.List;
import java.util.Set;

public class RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO {
	private SrhPessoaFisicaModel pessoaFisica;
	private RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO rio;
	private Object listaNaturezaRendimento;
	private List<RemessaDirfEsocialValorMensalDTO> itens;
	private Set<RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO> setPrevidenciaComplementar;
	private List<RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO> itensRTPA;
	private Object cpf;
	private Object nome;
	private Object indicadorIdentificacaoPrevidenciaComplementar;
	private Object indicadorIdentificacaoAlimento;
	private Object dataAtribuidaPeloLaudoDaMolestiaGrave;

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO getRio() {
		return rio;
	}

	public Object getListaNaturezaRendimento() {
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

	public void setSetPrevidenciaComplementar(Set<RemessaDirfEsocialInformacoesPrevidenciaComplementarDTO> setPrevidenciaComplementar) {
		this.setPrevidenciaComplementar = setPrevidenciaComplementar;
	}

	public void setCpf(Object cpf) {
		this.cpf = cpf;
	}

	public void setNome(Object nome) {
		this.nome = nome;
	}

	public void setPessoaFisica(SrhPessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public void setIndicadorIdentificacaoPrevidenciaComplementar(Object indicadorIdentificacaoPrevidenciaComplementar) {
		this.indicadorIdentificacaoPrevidenciaComplementar = indicadorIdentificacaoPrevidenciaComplementar;
	}

	public void setListaNaturezaRendimento(Object listaNaturezaRendimento) {
		this.listaNaturezaRendimento = listaNaturezaRendimento;
	}

	public void setRio(RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO rio) {
		this.rio = rio;
	}

	public void setIndicadorIdentificacaoAlimento(Object indicadorIdentificacaoAlimento) {
		this.indicadorIdentificacaoAlimento = indicadorIdentificacaoAlimento;
	}

	public void setDataAtribuidaPeloLaudoDaMolestiaGrave(Object dataAtribuidaPeloLaudoDaMolestiaGrave) {
		this.dataAtribuidaPeloLaudoDaMolestiaGrave = dataAtribuidaPeloLaudoDaMolestiaGrave;
	}

	public void setItensRTPA(List<RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO> itensRTPA) {
		this.itensRTPA = itensRTPA;
	}

	public void setItens(List<RemessaDirfEsocialValorMensalDTO> itens) {
		this.itens = itens;
	}
}
