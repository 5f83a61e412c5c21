/*
 * Builds the proof-of-life file in memory for one bank and year, then records the sequence used.
 * executaTarefaGerenciada loads retirees and then pensioners active on the year's last day. It
 * keeps those whose current payment agency belongs to the chosen bank and writes the header,
 * details and trailer through the numero, texto and data helpers. setSessao must be called before
 * execution, because the connection and the entity code come from the session.
 */
package es.solbetra.controlador.exportacao.provavida;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatString;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.SrhControleProvaVidaModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.servicos.pessoapublica.BuscarPessoaPublicaServico;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Proof-of-life file for the bank: the retirees and pensioners active at the end of the year whose
 * current payment is at that bank. Positional lines ended by CR LF: a header (type 0: company
 * registration at the bank, sequence, generation date, proof-of-life period, entity CNPJ), one
 * detail per beneficiary (type 1: CPF, name, birth date, matrícula, agency, account and digit,
 * mother's name) and a trailer (type 9: number of details). The sequence used is recorded, so the
 * screen suggests the next one.
 */
public class ExportacaoProvaVidaTarefa implements TarefaGerenciavelComConexao {
	
	private static final String FIM_LINHA = "\r\n";
	
	private ExportacaoProvaVidaFormulario formulario;
	private AuxSessionModel auxSession;
	/**
	 * Null until executaTarefaGerenciada completes; a run that throws leaves it unset.
	 */
	private Arquivo arquivo;

	public ExportacaoProvaVidaTarefa(ExportacaoProvaVidaFormulario formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		// The connection is closed on normal exit and on exception, including the case where no
		// one banks at the chosen bank.
		try (Conexao conexao = new Conexao(auxSession)) {
			// For year 2023 the search date is 31/12/2023 passed through ajustaHoraPara23e59; the
			// year must be set.
			Date dataPesquisa = TreatDate.ajustaHoraPara23e59(TreatDate.getDate(31, 12, formulario.getExercicio()));
			BuscarPessoaPublicaServico servico = new BuscarPessoaPublicaServico(conexao);
			// Copied into a new ArrayList so the pensioners can be appended; retirees come first,
			// which fixes the order of the detail lines.
			List<SrhPessoaPublicaModel> beneficiarios = new ArrayList<SrhPessoaPublicaModel>(servico.listarAposentadosAtivosPorData(auxSession.getCodEntidade(), dataPesquisa));
			beneficiarios.addAll(servico.listarPensionistaAtivosPorData(auxSession.getCodEntidade(), dataPesquisa));
			
			// Loaded once: its CNPJ fills the header and the same instance is linked to the
			// control record.
			EntidadeModel entidade = conexao.buscar(EntidadeModel.class, auxSession.getCodEntidade());
			StringBuilder conteudo = new StringBuilder();
			conteudo.append(montarCabecalho(entidade)).append(FIM_LINHA);
			int quantidade = 0;
			for (SrhPessoaPublicaModel beneficiario : beneficiarios) {
				SrhFormaPagPessoaPublicaModel formaPagamento = beneficiario.getFormaPagamentoPessoaPublicaAtual();
				// Beneficiaries without a current payment, agency or bank are skipped rather than
				// failing; the form's bank must be set, since its code is compared with equals
				// against the payment's bank code.
				if (formaPagamento == null || formaPagamento.getAgencia() == null || formaPagamento.getAgencia().getBanco() == null
						|| !formulario.getTpBancoExportacaoProvaVida().getCodBanco().equals(formaPagamento.getAgencia().getBanco().getCodBanco())) {
					continue;
				}
				conteudo.append(montarDetalhe(beneficiario, formaPagamento)).append(FIM_LINHA);
				quantidade++;
			}
			// Reached before the transaction, so no control record is written and the sequence
			// stays unused.
			if (quantidade == 0) {
				throw new InconsistenciasException("Nenhum aposentado ou pensionista recebe no banco informado.");
			}
			// Trailer: 42 details give 9000042.
			conteudo.append("9").append(numero(quantidade, 6)).append(FIM_LINHA);
			
			// The control record is inserted only after the whole content is built; a runtime
			// failure in the insert or commit is rolled back and rethrown.
			conexao.beginTransaction();
			try {
				SrhControleProvaVidaModel controle = new SrhControleProvaVidaModel();
				controle.setEntidade(entidade);
				controle.setTpBancoExportacaoProvaVida(formulario.getTpBancoExportacaoProvaVida());
				controle.setSequencial(formulario.getSequencial());
				controle.setNumCadastroEmpresa(formulario.getNumCadastroEmpresa());
				conexao.inserir(controle);
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				throw e;
			}
			
			// For year 2023 and sequence 5, the name is PROVA_VIDA_ plus the bank constant's name
			// plus _2023_000005.txt. Accents are removed before ISO-8859-1 encoding, so each
			// character becomes one byte and the field widths hold in bytes.
			arquivo = new Arquivo("PROVA_VIDA_" + formulario.getTpBancoExportacaoProvaVida().name() + "_" + formulario.getExercicio() + "_" + numero(formulario.getSequencial(), 6) + ".txt",
					TreatString.deleteAccents(conteudo.toString()).getBytes(StandardCharsets.ISO_8859_1));
		}
	}
	
	/**
	 * The header is 65 characters when every value fits: type 0, registration (20), sequence (6),
	 * today's date, period start and period end (8 each), and CNPJ digits (14).
	 */
	private String montarCabecalho(EntidadeModel entidade) {
		StringBuilder linha = new StringBuilder("0");
		linha.append(texto(formulario.getNumCadastroEmpresa(), 20));
		linha.append(numero(formulario.getSequencial(), 6));
		linha.append(data(new Date()));
		linha.append(data(formulario.getDataInicioProvaVida()));
		linha.append(data(formulario.getDataFimProvaVida()));
		// Only digits are kept, so 12.345.678/0001-90 becomes 12345678000190; a null CNPJ gives
		// fourteen zeros.
		linha.append(numero(entidade.getCnpj() == null ? null : entidade.getCnpj().replaceAll("\\D", ""), 14));
		return linha.toString();
	}
	
	/**
	 * The detail is 172 characters when every value fits: type 1, CPF digits (11), name (60),
	 * birth date (8), matrícula (10), agency code (5), account digits (15), check digit (2) and
	 * mother's name (60).
	 */
	private String montarDetalhe(SrhPessoaPublicaModel beneficiario, SrhFormaPagPessoaPublicaModel formaPagamento) {
		StringBuilder linha = new StringBuilder("1");
		linha.append(numero(beneficiario.getPessoaFisica().getCpf() == null ? null : beneficiario.getPessoaFisica().getCpf().replaceAll("\\D", ""), 11));
		linha.append(texto(beneficiario.getPessoaFisica().getNome(), 60));
		linha.append(data(beneficiario.getPessoaFisica().getDataNascimento()));
		linha.append(numero(beneficiario.getMatricula(), 10));
		// A null agency key writes five zeros instead of failing.
		linha.append(numero(formaPagamento.getAgencia().getPk() == null ? null : formaPagamento.getAgencia().getPk().getCodAgencia(), 5));
		linha.append(numero(formaPagamento.getNrContaBancaria() == null ? null : formaPagamento.getNrContaBancaria().replaceAll("\\D", ""), 15));
		linha.append(texto(formaPagamento.getNrContaBancariaDigito(), 2));
		linha.append(texto(beneficiario.getPessoaFisica().getNmMae(), 60));
		return linha.toString();
	}
	
	/**
	 * Left-pads the text form with zeros: 42 at width 6 gives 000042; null gives all zeros.
	 */
	private static String numero(Object valor, int tamanho) {
		return TreatString.ajustaTamanhoAEsquerda(valor == null ? "" : valor.toString(), tamanho, '0');
	}
	
	/**
	 * Upper-cases and right-pads with spaces; null gives a blank field of the given width.
	 */
	private static String texto(String valor, int tamanho) {
		return TreatString.ajustaTamanhoADireita(valor == null ? "" : valor.toUpperCase(), tamanho, ' ');
	}
	
	/**
	 * Uses ddMMyyyy, so 5 March 2024 gives 05032024; null gives eight zeros.
	 */
	private static String data(Date data) {
		return data == null ? "00000000" : TreatDate.formatar(data, "ddMMyyyy");
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXPORTACAO_PROVA_VIDA;
	}

	/**
	 * Only the year, bank, registration and sequence are listed; the period dates are left out.
	 */
	@Override
	public String getParametros() {
		StringBuilder sb = new StringBuilder();
		sb.append("Exercício: ").append(formulario.getExercicio()).append("\n");
		sb.append("Banco: ").append(formulario.getTpBancoExportacaoProvaVida()).append("\n");
		sb.append("Cadastro da empresa: ").append(formulario.getNumCadastroEmpresa()).append("\n");
		sb.append("Sequencial: ").append(formulario.getSequencial()).append("\n");
		return sb.toString();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
