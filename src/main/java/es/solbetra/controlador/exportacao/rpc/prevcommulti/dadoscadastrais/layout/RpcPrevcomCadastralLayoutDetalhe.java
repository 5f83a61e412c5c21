/*
 * Models one fixed-width line of the cadastral export for a single server. Each field's
 * @FieldFixedLength and @FieldAlign give FileHelperEngine the column width and alignment, and the
 * columns follow the order in which the fields are declared, so moving a field moves its column.
 * The constructor is the only place values are set. It passes each DTO value through TreatString
 * with that column's width: '0' fill for most right-aligned codes and ' ' fill for left-aligned
 * text. It also puts eight blanks in place of missing dates and writes a few constant flags. The
 * declared widths add up to 1376 characters per record.
 */
package es.solbetra.controlador.exportacao.rpc.prevcommulti.dadoscadastrais.layout;

import es.brucutu.utils.TreatString;
import es.solbetra.controlador.exportacao.rpc.prevcommulti.dadoscadastrais.dto.InformacoesDoServidorPrevcomCadastralPraExportacao;

import org.coury.jfilehelpers.annotations.FieldAlign;
import org.coury.jfilehelpers.annotations.FieldFixedLength;
import org.coury.jfilehelpers.annotations.FieldIgnored;
import org.coury.jfilehelpers.annotations.FixedLengthRecord;
import org.coury.jfilehelpers.enums.AlignMode;

@FixedLengthRecord
public class RpcPrevcomCadastralLayoutDetalhe {

	@FieldIgnored
	private static final String DATA_DESCONHECIDA = "        ";

	/**
	 * Key block: regime, orgao, uo and matricula are right-aligned and zero-filled to 2, 2, 3 and
	 * 15 characters, so together they take columns 1 to 22.
	 */
	@FieldFixedLength(2)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String regimeContratacao;

	@FieldFixedLength(2)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String orgao;

	@FieldFixedLength(3)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String uo;

	@FieldFixedLength(15)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String matricula;

	/**
	 * Residential address block, columns 23 to 332 (60 + 100 + 5 + 8 + 45 + 45 + 2 + 45 = 310
	 * characters): text is left-aligned with space fill, while numero and cep are right-aligned
	 * with zero fill.
	 */
	@FieldFixedLength(60)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String nomeCompleto;

	@FieldFixedLength(100)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String endereco;

	@FieldFixedLength(5)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String numero;

	@FieldFixedLength(8)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String cep;

	@FieldFixedLength(45)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String complemento;

	@FieldFixedLength(45)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String bairro;

	@FieldFixedLength(2)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String uf;

	@FieldFixedLength(45)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String cidade;

	/**
	 * Columns 333 to 334; its value is set in the constructor and never read from the DTO.
	 */
	@FieldFixedLength(2)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String codigoMovimento;

	/**
	 * Personal contact and document text, columns 335 to 444, all left-aligned and space-filled.
	 */
	@FieldFixedLength(15)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String telefone;

	@FieldFixedLength(15)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String telefoneCelular;

	@FieldFixedLength(40)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String email;

	@FieldFixedLength(20)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String registroGeral;

	@FieldFixedLength(20)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String orgaoExpedidor;

	/**
	 * Columns 445 to 452. Like every date column, it takes the DTO string as it is, and no
	 * TreatString call resizes it here.
	 */
	@FieldFixedLength(8)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String dataExpedicao;

	@FieldFixedLength(47)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String naturalidade;

	/**
	 * Columns 500 to 510, right-aligned with '0' fill, unlike the space-filled ctps next to it.
	 */
	@FieldFixedLength(11)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String cpf;

	@FieldFixedLength(15)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String ctps;

	@FieldFixedLength(1)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String sexo;

	@FieldFixedLength(1)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String estadoCivil;

	/**
	 * Columns 528 to 529: although it is a count, it is left-aligned and filled with spaces rather
	 * than zeros.
	 */
	@FieldFixedLength(2)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String numeroDependentes;

	/**
	 * Bank block, columns 530 to 551 (3 + 4 + 15): left-aligned and space-filled even though the
	 * values are codes and account numbers.
	 */
	@FieldFixedLength(3)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String codigoBanco;

	@FieldFixedLength(4)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String codigoAgencia;

	@FieldFixedLength(15)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String numeroContaCorrente;

	/**
	 * The five dates run back to back in columns 552 to 591, each 8 wide and right-aligned.
	 */
	@FieldFixedLength(8)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String dataAtualizacao;

	@FieldFixedLength(8)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String dataAdesao;

	@FieldFixedLength(8)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String dataNascimento;

	@FieldFixedLength(8)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String dataIngresso;

	@FieldFixedLength(8)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String dataDemissao;

	/**
	 * Organisational text, four 40-wide columns from 592 to 751.
	 */
	@FieldFixedLength(40)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String centroCusto;

	@FieldFixedLength(40)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String cargo;

	@FieldFixedLength(40)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String departamento;

	@FieldFixedLength(40)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String secao;

	/**
	 * Spouse data: birth date in columns 752 to 759, name in columns 760 to 819.
	 */
	@FieldFixedLength(8)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String dataNascimentoConjuge;

	@FieldFixedLength(60)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String nomeConjuge;

	@FieldFixedLength(2)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String pv;

	@FieldFixedLength(1)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String instrucao;

	/**
	 * Professional text, five 45-wide columns from 823 to 1047.
	 */
	@FieldFixedLength(45)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String formacao;

	@FieldFixedLength(45)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String classe;

	@FieldFixedLength(45)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String funcao;

	@FieldFixedLength(45)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String unidadeOrgao;

	@FieldFixedLength(45)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String setor;

	/**
	 * Work address block, columns 1048 to 1297. Unlike the residential numero and cep, its number
	 * and CEP are left-aligned and space-filled.
	 */
	@FieldFixedLength(100)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String enderecoFuncional;

	@FieldFixedLength(5)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String numeroEnderecoFuncional;

	@FieldFixedLength(45)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String complementoEnderecoFuncional;

	@FieldFixedLength(45)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String bairroEnderecoFuncional;

	@FieldFixedLength(8)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String cepEnderecoFuncional;

	@FieldFixedLength(45)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String cidadeEnderecoFuncional;

	@FieldFixedLength(2)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String ufEnderecoFuncional;

	/**
	 * Work contacts, columns 1298 to 1367.
	 */
	@FieldFixedLength(15)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String telefoneFuncional;

	@FieldFixedLength(15)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String celularFuncional;

	@FieldFixedLength(40)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String emailFuncional;

	/**
	 * Column 1368; the constructor always sets a single blank here.
	 */
	@FieldFixedLength(1)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String manutencaoAliquota;

	/**
	 * Columns 1369 to 1373, right-aligned and zero-filled; whatever decimal form the DTO string
	 * has is kept, since no number formatting happens in this class.
	 */
	@FieldFixedLength(5)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String percentualContribuicao;

	/**
	 * Column 1374; the constructor always sets a single blank here.
	 */
	@FieldFixedLength(1)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String opcaoTributacao;

	@FieldFixedLength(1)
	@FieldAlign(alignMode = AlignMode.Left)
	private final String adesaoAutomatica;

	/**
	 * Column 1376, the last character of the record.
	 */
	@FieldFixedLength(1)
	@FieldAlign(alignMode = AlignMode.Right)
	private final String participantesMigrados;

	public RpcPrevcomCadastralLayoutDetalhe(InformacoesDoServidorPrevcomCadastralPraExportacao servidor) {

		// Right-aligned key fields get ajustaTamanhoAEsquerda with '0', while the left-aligned
		// text further down gets ajustaTamanhoADireita with ' '.
		regimeContratacao = TreatString.ajustaTamanhoAEsquerda(servidor.getRegimeContratacao(), 2, '0');
		orgao = TreatString.ajustaTamanhoAEsquerda(servidor.getOrgao(), 2, '0');
		uo = TreatString.ajustaTamanhoAEsquerda(servidor.getUo(), 3, '0');
		matricula = TreatString.ajustaTamanhoAEsquerda(servidor.getMatricula(), 15, '0');

		nomeCompleto = TreatString.ajustaTamanhoADireita(servidor.getNomeCompleto(), 60, ' ');
		endereco = TreatString.ajustaTamanhoADireita(servidor.getEndereco(), 100, ' ');
		numero = TreatString.ajustaTamanhoAEsquerda(servidor.getNumero(), 5, '0');
		cep = TreatString.ajustaTamanhoAEsquerda(servidor.getCep(), 8, '0');
		complemento = TreatString.ajustaTamanhoADireita(servidor.getComplemento(), 45, ' ');
		bairro = TreatString.ajustaTamanhoADireita(servidor.getBairro(), 45, ' ');
		uf = TreatString.ajustaTamanhoADireita(servidor.getUf(), 2, ' ');
		cidade = TreatString.ajustaTamanhoADireita(servidor.getCidade(), 45, ' ');

		/* Código de movimento sempre fixo em '00'. */
		codigoMovimento = "00";

		telefone = TreatString.ajustaTamanhoADireita(servidor.getTelefone(), 15, ' ');
		telefoneCelular = TreatString.ajustaTamanhoADireita(servidor.getTelefoneCelular(), 15, ' ');
		email = TreatString.ajustaTamanhoADireita(servidor.getEmail(), 40, ' ');
		registroGeral = TreatString.ajustaTamanhoADireita(servidor.getRegistroGeral(), 20, ' ');
		orgaoExpedidor = TreatString.ajustaTamanhoADireita(servidor.getOrgaoExpedidor(), 20, ' ');
		// Only null is replaced; a non-null date of any length goes to the engine unchanged.
		dataExpedicao = (servidor.getDataExpedicao() != null ? servidor.getDataExpedicao() : DATA_DESCONHECIDA);
		naturalidade = TreatString.ajustaTamanhoADireita(servidor.getNaturalidade(), 47, ' ');
		// Width 11 with '0' matches the right-aligned CPF column.
		cpf = TreatString.ajustaTamanhoAEsquerda(servidor.getCpf(), 11, '0');
		ctps = TreatString.ajustaTamanhoADireita(servidor.getCtps(), 15, ' ');
		sexo = TreatString.ajustaTamanhoADireita(servidor.getSexo(), 1, ' ');
		estadoCivil = TreatString.ajustaTamanhoADireita(servidor.getEstadoCivil(), 1, ' ');
		// Space fill here follows the field's left alignment, even though the value is a count.
		numeroDependentes = TreatString.ajustaTamanhoADireita(servidor.getNumeroDependentes(), 2, ' ');

		codigoBanco = TreatString.ajustaTamanhoADireita(servidor.getCodigoBanco(), 3, ' ');
		codigoAgencia = TreatString.ajustaTamanhoADireita(servidor.getCodigoAgencia(), 4, ' ');
		numeroContaCorrente = TreatString.ajustaTamanhoADireita(servidor.getNumeroContaCorrente(), 15, ' ');

		// Same rule as dataExpedicao for all five consecutive dates: a null value becomes eight
		// blanks, and any other value is passed through unchanged.
		dataAtualizacao = (servidor.getDataAtualizacao() != null ? servidor.getDataAtualizacao() : DATA_DESCONHECIDA);
		dataAdesao = (servidor.getDataAdesao() != null ? servidor.getDataAdesao() : DATA_DESCONHECIDA);
		dataNascimento = (servidor.getDataNascimento() != null ? servidor.getDataNascimento() : DATA_DESCONHECIDA);
		dataIngresso = (servidor.getDataIngresso() != null ? servidor.getDataIngresso() : DATA_DESCONHECIDA);
		dataDemissao = (servidor.getDataDemissao() != null ? servidor.getDataDemissao() : DATA_DESCONHECIDA);

		centroCusto = TreatString.ajustaTamanhoADireita(servidor.getCentroCusto(), 40, ' ');
		cargo = TreatString.ajustaTamanhoADireita(servidor.getCargo(), 40, ' ');
		departamento = TreatString.ajustaTamanhoADireita(servidor.getDepartamento(), 40, ' ');
		secao = TreatString.ajustaTamanhoADireita(servidor.getSecao(), 40, ' ');
		// The spouse birth date follows the same null-to-blanks rule as the other dates.
		dataNascimentoConjuge = (servidor.getDataNascimentoConjuge() != null ? servidor.getDataNascimentoConjuge() : DATA_DESCONHECIDA);
		nomeConjuge = TreatString.ajustaTamanhoADireita(servidor.getNomeConjuge(), 60, ' ');
		pv = TreatString.ajustaTamanhoADireita(servidor.getPv(), 2, ' ');
		instrucao = TreatString.ajustaTamanhoADireita(servidor.getInstrucao(), 1, ' ');
		formacao = TreatString.ajustaTamanhoADireita(servidor.getFormacao(), 45, ' ');
		classe = TreatString.ajustaTamanhoADireita(servidor.getClasse(), 45, ' ');
		funcao = TreatString.ajustaTamanhoADireita(servidor.getFuncao(), 45, ' ');
		unidadeOrgao = TreatString.ajustaTamanhoADireita(servidor.getUnidadeOrgao(), 45, ' ');
		setor = TreatString.ajustaTamanhoADireita(servidor.getSetor(), 45, ' ');
		enderecoFuncional = TreatString.ajustaTamanhoADireita(servidor.getEnderecoFuncional(), 100, ' ');
		// The work address number and CEP are space-filled on the right, matching their
		// left-aligned annotations rather than the residential columns.
		numeroEnderecoFuncional = TreatString.ajustaTamanhoADireita(servidor.getNumeroEnderecoFuncional(), 5, ' ');
		complementoEnderecoFuncional = TreatString.ajustaTamanhoADireita(servidor.getComplementoEnderecoFuncional(), 45, ' ');
		bairroEnderecoFuncional = TreatString.ajustaTamanhoADireita(servidor.getBairroEnderecoFuncional(), 45, ' ');
		cepEnderecoFuncional = TreatString.ajustaTamanhoADireita(servidor.getCepEnderecoFuncional(), 8, ' ');
		cidadeEnderecoFuncional = TreatString.ajustaTamanhoADireita(servidor.getCidadeEnderecoFuncional(), 45, ' ');
		ufEnderecoFuncional = TreatString.ajustaTamanhoADireita(servidor.getUfEnderecoFuncional(), 2, ' ');
		telefoneFuncional = TreatString.ajustaTamanhoADireita(servidor.getTelefoneFuncional(), 15, ' ');
		celularFuncional = TreatString.ajustaTamanhoADireita(servidor.getCelularFuncional(), 15, ' ');
		emailFuncional = TreatString.ajustaTamanhoADireita(servidor.getEmailFuncional(), 40, ' ');
		// A single blank fills the 1-wide column without reading the DTO.
		manutencaoAliquota = " ";
		// Zero fill to 5 matches the right alignment of this column.
		percentualContribuicao = TreatString.ajustaTamanhoAEsquerda(servidor.getPercentualContribuicao(), 5, '0');
		// A single blank, as for manutencaoAliquota.
		opcaoTributacao = " ";

		// Taken from the DTO and fitted to one character with space fill.
		adesaoAutomatica = TreatString.ajustaTamanhoADireita(servidor.getAdesaoAutomatica(), 1, ' ');

		/* Atributo 'participantesMigrados' fixo em 'N'. */
		participantesMigrados = "N";

	}

}
