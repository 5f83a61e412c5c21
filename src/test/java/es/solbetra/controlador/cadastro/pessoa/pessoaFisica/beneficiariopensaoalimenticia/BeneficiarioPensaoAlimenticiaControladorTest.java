/*
 * Drives the alimony-beneficiary controller the way the front end does: through Inicio.executar,
 * by class name and method name with JSON text arguments, reading back the JSON it returns. Each
 * test opens a new session and a basic folha, and stores the people it needs in committed
 * transactions of its own. It then posts forms and compares the returned message texts. The first
 * test follows a full life cycle: a refused save, an insert, two duplicate refusals, adding and
 * deleting a formula, a delete blocked by an unhomologated calculation, and a delete that succeeds
 * once that calculation is homologated. The second test checks the required-field and rule
 * messages and that nothing was stored.
 */
package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.beneficiariopensaoalimenticia;

import static es.solbetra.SessaoDeTeste.mensagens;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.business.MesType;
import es.brucutu.front.Inicio;
import es.common.business.pessoa.PessoaBO;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.types.TpCalculoType;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Alimony beneficiaries of the folha's efetiva (Maria), through the start, in the current competência. */
class BeneficiarioPensaoAlimenticiaControladorTest {

	/**
	 * Gives Inicio.executar the controller's fully qualified name, the method and the raw JSON
	 * arguments. A literal "null" answer becomes Java null; any other answer must parse as a JSON
	 * object, or parsing throws.
	 */
	private static JsonObject chamar(String metodo, String... json) throws Exception {
		String resultado = Inicio.executar(BeneficiarioPensaoAlimenticiaControlador.class.getName(), metodo, json);
		return "null".equals(resultado) ? null : JsonParser.parseString(resultado).getAsJsonObject();
	}

	/**
	 * Stores a pessoa física on its own connection, with the code from PessoaBO.getNextCodPessoa.
	 * It commits before returning so the controller, which opens its own connection, can read the
	 * row. The CPF goes into both cpf and cpfOuCnpj, so a null CPF gives a person with neither
	 * field set.
	 */
	private static int pessoa(AuxSessionModel sessao, String nome, String cpf) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhPessoaFisicaModel pessoa = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhPessoaFisicaModel.class, "codPessoa", new PessoaBO(new DaoBase(conexao, sessao))
					.getNextCodPessoa(), "nome", nome, "cpf", cpf, "cpfOuCnpj", cpf, "dataNascimento", Date.valueOf("2015-04-20")));
			conexao.commitTransaction();
			return pessoa.getCodPessoa();
		}
	}

	/**
	 * Lists with an empty filter and a second "null" argument. The "beneficiarios" object holds
	 * quantidadeTotal and the registros array.
	 */
	private static JsonObject beneficiarios() throws Exception {
		return chamar("listar", "{}", "null").getAsJsonObject("beneficiarios");
	}

	@Test
	void cadastraBeneficiarioComFormulaEExclui() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		int filho = pessoa(sessao, "Pedro Souza", "16899535009");
		int credor = pessoa(sessao, "Carlos Souza", "07068093868");
		// A JSON fragment without braces: the start month is the MesType name for the folha's
		// current competência month, and the start year is that competência's year.
		String competencia = "\"mesInicio\":\"" + MesType.getType(folha.competencia.getNrMesCompetencia()) + "\",\"anoInicio\":" + folha.competencia.getNrAnoCompetencia();
		// An unclosed object whose responsible is the folha's own person and whose entity is the
		// session's entity. Each call appends a limit type and a payment form, then the closing
		// brace.
		String cadastro = "{\"codResponsavel\":" + folha.codPessoa + ",\"codBeneficiario\":" + filho + ",\"codCredor\":" + credor + ",\"tipoEntidade\":\"ENTIDADE_ESPECIFICA\","
				+ "\"codEntidade\":" + sessao.getCodEntidade() + ",\"tpGrauParentescoDirf\":\"FILHO_ENTEADO\"," + competencia;
		// The end month and year equal the start, so the period covers the single current
		// competência.
		String porCompetencia = ",\"tpLimitePagPensaoAlimenticia\":\"POR_COMPETENCIA\",\"mesFim\":\"" + MesType.getType(folha.competencia.getNrMesCompetencia())
				+ "\",\"anoFim\":" + folha.competencia.getNrAnoCompetencia();
		// With CONTA_CORRENTE and no bank data, the four missing-field messages come back in this
		// order. The CAIXA save on the next line is the first one stored.
		assertEquals(List.of("O campo Banco deve ser preenchido.", "O campo Agência deve ser preenchido.", "O campo Conta deve ser preenchido.",
				"O campo Dígito deve ser preenchido."), mensagens(chamar("inserirOuAlterar", cadastro + porCompetencia + ",\"tpFormaPagamento\":\"CONTA_CORRENTE\"}")));
		assertEquals(List.of("Registro incluído com sucesso."), mensagens(chamar("inserirOuAlterar", cadastro + porCompetencia + ",\"tpFormaPagamento\":\"CAIXA\"}")));

		// Exactly one record is listed. The responsible's name is that of folhaBasica's person.
		JsonObject lista = beneficiarios();
		assertEquals(1, lista.get("quantidadeTotal").getAsInt());
		JsonObject linha = lista.getAsJsonArray("registros").get(0).getAsJsonObject();
		assertEquals("Maria Aparecida Souza", linha.get("nomeResponsavel").getAsString());
		assertEquals("Pedro Souza", linha.get("nomeBeneficiario").getAsString());
		int id = linha.get("idBeneficiarioPensaoAlimenticia").getAsInt();

		// The same beneficiary again: by competência over the same period, or by age.
		assertEquals(List.of("Período informado conflita com outro período já cadastrado."),
				mensagens(chamar("inserirOuAlterar", cadastro + porCompetencia + ",\"tpFormaPagamento\":\"CAIXA\"}")));
		// A by-age registration is refused for this beneficiary, who is already stored.
		assertEquals(List.of("Beneficiario já cadastrado na base, não é possível criar um novo cadastro por Idade."),
				mensagens(chamar("inserirOuAlterar", cadastro + ",\"tpLimitePagPensaoAlimenticia\":\"POR_IDADE\",\"idadeLimite\":24,\"tpFormaPagamento\":\"CAIXA\"}")));

		// An unclosed object; each call appends a quoted expression and the closing brace.
		String formula = "{\"idBeneficiarioPensaoAlimenticia\":" + id + ",\"tpCalculo\":\"MENSAL\",\"formula\":";
		// An unknown function gives exactly one message, whose text is not checked. A valid
		// expression gives an empty message list.
		assertTrue(mensagens(chamar("editarInserirFormula", formula + "\"FuncaoInexistente()\"}")).size() == 1);
		assertEquals(List.of(), mensagens(chamar("editarInserirFormula", formula + "\"VlRemuneracaoBasica() * 0.3\"}")));
		// editar returns the stored limit type, the entity options, and the saved formulas under
		// formulas.formulas. The first option's text is formatted as "code - name".
		JsonObject edicao = chamar("editar", "{\"idBeneficiarioPensaoAlimenticia\":" + id + "}");
		assertEquals("POR_COMPETENCIA", edicao.get("tpLimitePagPensaoAlimenticia").getAsString());
		assertEquals(List.of(Integer.valueOf(sessao.getCodEntidade()) + " - " + sessao.getEntidade().getNome()), List.of(edicao.getAsJsonArray("opcoesEntidades").get(0)
				.getAsJsonObject().get("texto").getAsString()));
		JsonObject formulaGravada = edicao.getAsJsonObject("formulas").getAsJsonArray("formulas").get(0).getAsJsonObject();
		assertEquals("VlRemuneracaoBasica() * 0.3", formulaGravada.get("formula").getAsString());

		// The answer of excluirFormula is ignored; the editar call that follows proves the formula
		// list is empty.
		chamar("excluirFormula", "{\"idFormBenefPensaoAliment\":" + formulaGravada.get("idFormBenefPensaoAliment").getAsInt() + "}");
		assertEquals(0, chamar("editar", "{\"idBeneficiarioPensaoAlimenticia\":" + id + "}").getAsJsonObject("formulas").getAsJsonArray("formulas").size());

		// A MENSAL calculation recorded for the folha and not yet homologated makes excluir answer
		// with a refusal.
		DadosDeTeste.calculoExecutado(sessao, folha, TpCalculoType.MENSAL);
		assertEquals(List.of("Cálculo mensal foi executado e não está homologado na competência atual."),
				mensagens(chamar("excluir", "{\"idBeneficiarioPensaoAlimenticia\":" + id + "}")));
		// Sets dtHomologacao to today on every calculation of the folha's servant through JPQL,
		// then commits. This is what lets the next excluir succeed.
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			conexao.getEntityManager().createQuery("UPDATE SrhCalculoModel c SET c.dtHomologacao = CURRENT_DATE WHERE c.pessoaPublica.idPessoaPublica = :id")
					.setParameter("id", folha.idServidor).executeUpdate();
			conexao.commitTransaction();
		}
		assertEquals(List.of("Registro excluído com sucesso."), mensagens(chamar("excluir", "{\"idBeneficiarioPensaoAlimenticia\":" + id + "}")));
		assertEquals(0, beneficiarios().get("quantidadeTotal").getAsInt());
	}

	@Test
	void regrasDoCadastro() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// A body holding only an unlisted limit type yields these eight messages in this order.
		assertEquals(List.of("O campo Responsável deve ser informado.", "O campo Entidade vinculada deve ser informado.", "O campo Beneficiário deve ser informado.",
				"O campo Credor deve ser informado.", "O campo Espécie deve ser informado.", "O campo Grau de parentesco deve ser informado.",
				"O campo Competência Início deve ser informado.", "Limite para pagamento do benefício é obrigatório"),
				mensagens(chamar("inserirOuAlterar", "{\"tpLimitePagPensaoAlimenticia\":\"NAO_ENUMERADO\"}")));
		// A person without CPF, used in both forms below.
		int semCpf = pessoa(sessao, "Pedro Souza", null);
		// The end year 1990 falls before the 2020 start, so the competência message is the only
		// one returned.
		assertEquals(List.of("Data Limite por Competência: Competência inválida"), mensagens(chamar("inserirOuAlterar", "{\"codResponsavel\":" + folha.codPessoa
				+ ",\"codBeneficiario\":" + semCpf + ",\"codCredor\":" + folha.codPessoa + ",\"tipoEntidade\":\"TODAS_ENTIDADE\",\"tpFormaPagamento\":\"CAIXA\","
				+ "\"tpGrauParentescoDirf\":\"FILHO_ENTEADO\",\"mesInicio\":\"JANEIRO\",\"anoInicio\":2020,\"tpLimitePagPensaoAlimenticia\":\"POR_COMPETENCIA\","
				+ "\"mesFim\":\"JANEIRO\",\"anoFim\":1990}")));
		// The same form with an age limit instead returns only the CPF requirement for the
		// beneficiary.
		assertEquals(List.of("Beneficiário é obrigatório ter CPF no cadastro de pessoa."), mensagens(chamar("inserirOuAlterar", "{\"codResponsavel\":" + folha.codPessoa
				+ ",\"codBeneficiario\":" + semCpf + ",\"codCredor\":" + folha.codPessoa + ",\"tipoEntidade\":\"TODAS_ENTIDADE\",\"tpFormaPagamento\":\"CAIXA\","
				+ "\"tpGrauParentescoDirf\":\"FILHO_ENTEADO\",\"mesInicio\":\"JANEIRO\",\"anoInicio\":2020,\"tpLimitePagPensaoAlimenticia\":\"POR_IDADE\",\"idadeLimite\":21}")));
		// Neither refused form stored a beneficiary.
		assertEquals(0, beneficiarios().get("quantidadeTotal").getAsInt());
	}
}
