/*
 * Holds the internal income-statement screen: a flag choosing between a single physical person and
 * a statement type, the person code, the year, the type options and the entity code, with messages
 * starting non-null.
 */
package es.solbetra.controlador.relatorio.comprovanterendimento;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.types.TpComprovanteRendimentoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tela interna dos comprovantes de rendimento: por pessoa física ou por tipo (com/sem retenção),
 * do ano informado.
 */
public class ComprovanteRendimentoParametrosInterno {
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Primitive, so false by default, which leaves the form in by-type mode until set.
	 */
	private boolean porPessoaFisica;
	/**
	 * Null until a type is chosen; nothing here clears it when the flag switches.
	 */
	private TpComprovanteRendimentoType tipoComprovanteRendimento;
	/**
	 * Boxed like ano and codEntidade, so each reads null until set.
	 */
	private Integer codPessoa;
	private Integer ano;
	/**
	 * Starts empty and non-null, ready to be filled with the type choices.
	 */
	private List<OpcaoParaSelect> opcoesTipoComprovanteRendimento = new ArrayList<OpcaoParaSelect>();
	private Integer codEntidade;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public boolean isPorPessoaFisica() {
		return porPessoaFisica;
	}

	public void setPorPessoaFisica(boolean porPessoaFisica) {
		this.porPessoaFisica = porPessoaFisica;
	}

	public TpComprovanteRendimentoType getTipoComprovanteRendimento() {
		return tipoComprovanteRendimento;
	}

	public void setTipoComprovanteRendimento(TpComprovanteRendimentoType tipoComprovanteRendimento) {
		this.tipoComprovanteRendimento = tipoComprovanteRendimento;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public Integer getAno() {
		return ano;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public List<OpcaoParaSelect> getOpcoesTipoComprovanteRendimento() {
		return opcoesTipoComprovanteRendimento;
	}

	public void setOpcoesTipoComprovanteRendimento(List<OpcaoParaSelect> opcoesTipoComprovanteRendimento) {
		this.opcoesTipoComprovanteRendimento = opcoesTipoComprovanteRendimento;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}
}
